package app.base2

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Establish a LiveData that can notify to all observers that an event has occurred and that event should only be
 * used once even if multiple observers use.
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {

  /**
   * Per-observer consume flags, keyed by the hashCode of each wrapper observer.
   */
  private val pending = HashMap<Int, AtomicBoolean>()

  /**
   * Wrapper observer registered for each observer passed to [observe].
   */
  private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

  override fun removeObserver(observer: Observer<in T>) {
    val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer.also { wrappers.values.remove(it) }
    super.removeObserver(wrapper)
    pending.remove(wrapper.hashCode())
  }

  @MainThread
  override fun setValue(value: T?) {
    // Arms every observer's flag before dispatch so each wrapper delivers this value once.
    for (flag in pending.values) {
      flag.set(true)
    }
    super.setValue(value)
  }

  @Suppress("unused")
  @MainThread
  fun clearValue() {
    for (flag in pending.values) {
      flag.set(true)
    }
    // The flags are armed at once, but the null is posted and arrives asynchronously.
    super.postValue(null)
  }

  @Suppress("unused")
  // Call when triggering an event
  @MainThread
  fun setEventValue(value: T) {
    for (flag in pending.values) flag.set(true)
    super.postValue(value)
  }

  @MainThread
  @Suppress("LocalVariableName")
  override fun observe(
    owner: LifecycleOwner,
    observer: Observer<in T>
  ) {
    val listener = object : Observer<T> {
      init {
        // Starts unarmed, so a value set before observing is not replayed to the new observer.
        pending.put(this.hashCode(), AtomicBoolean(false))
      }

      override fun onChanged(t: T) {
        var consumeFlag: AtomicBoolean? = pending[this.hashCode()]
        // A missing flag is recreated unarmed, so this change is not delivered.
        if (consumeFlag == null) {
          consumeFlag = AtomicBoolean(false)
          pending[this.hashCode()] = consumeFlag
        }
        if (consumeFlag.compareAndSet(true, false)) {
          observer.onChanged(t)
        }
      }
    }
    wrappers[observer] = listener
    super.observe(owner, listener)
  }

  /** Fires the event with no value (as [clearValue]), for events that carry none. */
  @MainThread
  fun notifyChange() {
    clearValue()
  }

  /**
   * Sets the value only when it is not null.
   */
  @MainThread
  fun setValueIfNotNull(value: T?) {
    value?.let { setValue(it) }
  }
}
