/*
 * Handle a subscriber holds to request n more values or to cancel.
 */
package reactive.streams;

public interface Subscription {
  void cancel();
  void request(long n);
}
