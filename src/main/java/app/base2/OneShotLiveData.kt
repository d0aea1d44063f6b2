package app.base2

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class OneShotLiveData<T>(
  value: T? = null,
  pending: Boolean = true
) : MutableLiveData<T>() {

  init {
    // The initial value is posted, so it arrives asynchronously, and only when pending is true.
    if (value != null && pending) {
      postValue(value)
    }
  }

  /**
   * Stores the default when empty, so later reads and observers see it too.
   */
  fun valueOrDefault(valueIfNull: T): T {
    val value: T? = getValue()
    if (value != null) {
      return value
    }
    setValue(valueIfNull)
    return valueIfNull
  }

  /**
   * One flag shared by all observers: the first delivery clears it, and nothing shown sets it back
   * to true.
   */
  private val mPending: AtomicBoolean = AtomicBoolean(pending)

  /** Set by app.base2.SingleEventObserver once it has seen a first change (it forwards only later ones). */
  @JvmField
  val initialized: AtomicBoolean = AtomicBoolean(false)

  @MainThread
  @Suppress("LocalVariableName")
  override fun observe(
    owner: LifecycleOwner,
    observer: Observer<in T>
  ) {
    super.observe(owner, SingleEventObserver(this, observer))
  }

  private class SingleEventObserver<T>(
    private val parent: OneShotLiveData<T>,
    private val observer: Observer<in T>
  ): Observer<T> {

    override fun onChanged(t: T) {
      if (parent.mPending.get()) {
        observer.onChanged(t)
      }
    }
  }

  /**
   * Sets the value only when it is not null.
   */
  @MainThread
  fun setValueIfNotNull(value: T?) {
    value?.let { setValue(it) }
  }

  /**
   * A new value is pending again, so the observers hear of it (setValue is public here: callers set it from outside).
   */
  @MainThread
  public override fun setValue(value: T?) {
    mPending.set(true)
    super.setValue(value)
  }
}
