/*
 * Builds RxJava schedulers. Each public field passes a Callable to MeteredView.headerListener, and
 * each Callable returns the one scheduler kept in its own holder class. That scheduler is built
 * when its holder is first accessed. sequentialExecutor is backed by the single-thread scheduler,
 * serialExecutor by the computation scheduler and backgroundExecutor by the IO scheduler.
 * ExecutorFutures(Executor) wraps any executor as a scheduler.
 */
package app.futures;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.rxjava3.core.Scheduler;
import mellara.MeteredView;
import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;

public final class ExecutorFutures {
   public static final Scheduler sequentialExecutor = MeteredView.headerListener((Callable)(new ExecutorFutures.ExecutorSupplier()));
   public static final Scheduler serialExecutor = MeteredView.headerListener((Callable)(new ExecutorFutures.SupplierB()));
   public static final Scheduler backgroundExecutor = MeteredView.headerListener((Callable)(new ExecutorFutures.IoSupplier()));

   static {
      TrampolineScheduler first = TrampolineScheduler.instance();
      TrampolineScheduler second = TrampolineScheduler.instance();
      // Registered for its side effect only; the result is not kept.
      MeteredView.headerListener((Callable)(new ExecutorFutures.MainLooperSupplier()));
   }

   public static Scheduler ExecutorFutures(Executor executor) {
      // With both flags false, workers are neither interruptible nor in fair mode.
      return new ExecutorScheduler(executor, false, false);
   }

   public static final class ExecutorSupplier implements Callable {
      @Override
      public final Object call() throws Exception {
         // Backs sequentialExecutor with the one shared single-thread scheduler.
         return ExecutorFutures.UnconfinedHolder.instance;
      }
   }

   public static final class IoHolder {
      /**
       * Built when IoHolder is first accessed; Java's class initialization ensures only one
       * instance is created.
       */
      public static final IoScheduler instance = new IoScheduler();
   }

   public static final class IoSupplier implements Callable {
      @Override
      public final Object call() throws Exception {
         // Backs backgroundExecutor.
         return ExecutorFutures.IoHolder.instance;
      }
   }

   public static final class MainHolder {
      public static final NewThreadScheduler instance = new NewThreadScheduler();
   }

   public static final class MainLooperSupplier implements Callable {
      @Override
      public final Object call() throws Exception {
         // Used only by the registration in the static block.
         return ExecutorFutures.MainHolder.instance;
      }
   }

   public static final class SupplierB implements Callable {
      @Override
      public final Object call() throws Exception {
         // Backs serialExecutor with the computation scheduler.
         return ExecutorFutures.DefaultHolder.instance;
      }
   }

   public static final class DefaultHolder {
      public static final ComputationScheduler instance = new ComputationScheduler();
   }

   public static final class UnconfinedHolder {
      public static final SingleScheduler instance = new SingleScheduler();
   }
}
