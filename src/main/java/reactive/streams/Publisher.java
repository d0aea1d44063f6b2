/*
 * Producer side of a stream; consumers attach by passing a Subscriber to subscribe.
 */
package reactive.streams;

public interface Publisher<T> {
  void subscribe(Subscriber<? super T> subscriber);
}
