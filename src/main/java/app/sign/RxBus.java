/*
 * Runs a process-wide event bus keyed by name on RxJava Flowables. observe returns one cached
 * Flowable per name; each subscription adds its emitter to that name's list in emitters and
 * removes it on cancellation. post sends an event to every live emitter of a name, pushSticky
 * stores the event when no emitter is registered, and observeSticky replays and clears stored
 * events shortly after subscribing. The Class overloads key by class name and always take the
 * sticky path.
 */
package app.sign;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log.Logger;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class RxBus {

  public static final String TAG = "RxUtils";

  public Map<String, Flowable> observables = new HashMap<>();
  public final Map<String, LinkedList<FlowableEmitter>> emitters = new HashMap<>();
  public final Map<String, LinkedList<Object>> stickyEvents = new ConcurrentHashMap<>();

  public static RxBus INSTANCE;

  /**
   * Lazily creates the shared bus on first call.
   */
  public static RxBus getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new RxBus();
    }
    return INSTANCE;
  }

  public <T> void pushSticky(@NonNull String name, T data) {
    LinkedList<FlowableEmitter> eList = emitters.get(name);
    // Any registered emitter counts here, even a cancelled one still in the list;
    // hasActiveSubscriber is the check that skips cancelled emitters.
    if (eList != null && eList.size() > 0) {
      post(name, data);
      Logger.info(TAG, "pushStick had subscribe key:%s", name);
    } else {
      Logger.info(TAG, "pushStick no subscribe key:%s", name);
      synchronized (stickyEvents) {
        LinkedList<Object> eventList;
        if (stickyEvents.get(name) != null) {
          eventList = stickyEvents.get(name);
        } else {
          eventList = new LinkedList<>();
        }
        // Events queue in arrival order: pushing 1 then 2 for "a" with no subscriber stores [1, 2]
        // under "a".
        eventList.add(data);
        stickyEvents.put(name, eventList);
      }
    }
  }

  public void consumeSticky(String name) {
    if (TextUtils.isEmpty(name)) {
      return;
    }
    synchronized (stickyEvents) {
      LinkedList<Object> eventList =stickyEvents.get(name);
      if (eventList != null && eventList.size() > 0) {
        // Posts each stored event in order to the emitters present now, then drops the key, so
        // each stored event is replayed at most once.
        for (Object event :eventList) {
          Logger.info("xiaoming", "consumeStickEvent push:%s", name);
          post(name, event);
        }
      }
      stickyEvents.remove(name);
    }
  }

  public boolean hasActiveSubscriber(@NonNull String name) {
    LinkedList<FlowableEmitter> list = emitters.get(name);
    if (list == null) {
      return false;
    }
    synchronized (list) {
      for (FlowableEmitter emitter :list) {
        if (!emitter.isCancelled()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Does nothing for a null emitter or when the emitter is disposed. Null data becomes a NullPointerException
   * error instead of an emission.
   */
  public static <T> void emitSingle(MaybeEmitter<T> emitter, T data) {
    if (emitter != null && !emitter.isDisposed()) {
      if (data == null) {
        emitter.onError(new NullPointerException("emit element null"));
      } else {
        emitter.onSuccess(data);
      }
    }
  }

  /**
   * Same rules as emitSingle, for ObservableEmitter: null data becomes an error, which ends the
   * stream.
   */
  public static <T> void emitNext(ObservableEmitter<T> emitter, T data) {
    if (emitter != null && !emitter.isDisposed()) {
      if (data == null) {
        emitter.onError(new NullPointerException("emit element null"));
      } else {
        emitter.onNext(data);
      }
    }
  }

  public static void emitError(MaybeEmitter<?> emitter, Throwable error) {
    if (emitter != null && !emitter.isDisposed()) {
      emitter.onError(error);
    }
  }

  public <T> Flowable<T> observe(@NonNull String name) {
    if (observables.containsKey(name)) {
      return observables.get(name);
    }
    Flowable rx;
    // This callback runs once per subscriber, so all subscribers to one name share that name's
    // emitter list; BUFFER holds undelivered events without bound when a subscriber requests more
    // slowly than posts arrive.
    rx =Flowable.create(e -> {
      synchronized (emitters) {
        final LinkedList<FlowableEmitter> eList;
        if (emitters.get(name) != null) {
          eList = emitters.get(name);
        } else {
          eList = new LinkedList<>();
        }
        if (eList != null) {
          synchronized (eList) {
            eList.add(e);
          }
          emitters.put(name, eList);
        }
        // Cancelling or disposing the subscription runs this, taking the emitter out of the list
        // so later posts skip it.
        e.setCancellable(() -> {
          // 已经被解除订阅关系,从数组中移除emitter
          Logger.info(TAG, "Observable has been disposable, removed emitter from list， " + "key: " + name);
          if (eList != null) {
            synchronized (eList) {
              eList.remove(e);
            }
          }
        });
      }
    }, BackpressureStrategy.BUFFER);
    synchronized (emitters) {
      observables.put(name, rx);
    }
    return rx;
  }

  public Flowable observeSticky(@NonNull final String name) {
    return observe(name).doOnSubscribe(subscription -> {
      // doOnSubscribe fires before the create callback registers the new emitter, so the replay
      // waits 50 ms on RxJava's computation scheduler to let registration finish first.
      Observable.just(name).delay(50L, TimeUnit.MILLISECONDS).subscribe(this::consumeSticky);
    });
  }

  public <T> void post(@NonNull String name, T data) {
    // With no emitter list for the name, the event is dropped; only pushSticky keeps events for
    // later subscribers.
    LinkedList<FlowableEmitter> eList = emitters.get(name);
    if (eList != null) {
      // Walking backwards lets cancelled emitters be removed without skipping the next entry. The
      // newest emitters receive data first. The list's lock keeps other threads' subscribes and
      // cancels out of the walk.
      synchronized (eList) {
        for (int i = eList.size() - 1; i >= 0; i--) {
          FlowableEmitter e =eList.get(i);
          if (e.isCancelled()) {
            eList.remove(e);
          } else {
            e.onNext(data);
          }
        }
      }
    }
  }

  public Flowable observe(@NonNull Class<?> cls) {
    return observeSticky(cls.getName());
  }

  public <T> void post(@NonNull Class<?> cls, T data) {
    pushSticky(cls.getName(), data);
  }

}
