/*
 * Consumer side of a stream: it receives values, completion or an error, and its Subscription.
 */
package reactive.streams;

public interface Subscriber<T> {
  void onNext(T value);
  void onComplete();
  void onError(Throwable error);

  void onSubscribe(Subscription subscription);
}
