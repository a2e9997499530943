package app.sign;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log.Logger;

import bg.b0_2;
import bg.i0_2;
import bg.i_2;
import bg.k0_2;
import bg.s_2;
import bg.u_2;
import bg.v_2;

import cl.e_2;

import fg.g_2;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class RxBus {

  public static final String TAG = "RxUtils";

  /**
   * One shared stream is cached per name. Later observe calls return that same stream.
   */
  public Map<String, s_2> observables = new HashMap<>();
  public final Map<String, LinkedList<u_2>> emitters = new HashMap<>();
  public final Map<String, LinkedList<Object>> stickyEvents = new ConcurrentHashMap<>();

  public static RxBus INSTANCE;

  public static RxBus getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new RxBus();
    }
    return INSTANCE;
  }

  /**
   * Any registered emitter, cancelled or not, makes this post immediately. Otherwise the data
   * waits in stickyEvents for consumeSticky.
   */
  public <T> void pushSticky(@NonNull String name, T data) {
    LinkedList<u_2> eList = emitters.get(name);
    if (eList != null && eList.size() > 0) {
      post(name, data);
      Logger.info(TAG, "pushStick had subscribe key:%s", name);
    } else {
      Logger.info(TAG, "pushStick no subscribe key:%s", name);
      synchronized (stickyEvents) {
        LinkedList<Object> l;
        if (stickyEvents.get(name) != null) {
          l = stickyEvents.get(name);
        } else {
          l = new LinkedList<>();
        }
        l.add(data);
        stickyEvents.put(name, l);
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
        // Events are posted in the order they were stored. The key is then cleared even if no
        // emitter received them.
        for (Object event :eventList) {
          Logger.info("xiaoming", "consumeStickEvent push:%s", name);
          post(name, event);
        }
      }
      stickyEvents.remove(name);
    }
  }

  /**
   * Unlike pushSticky, this check does not count cancelled emitters.
   */
  public boolean hasActiveSubscriber(@NonNull String name) {
    LinkedList<u_2> list = emitters.get(name);
    if (list == null) {
      return false;
    }
    for (u_2 emitter :list) {
      if (!emitter.isCancelled()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Does nothing for a null emitter or when a() is true. Null data becomes a NullPointerException
   * error instead of an emission.
   */
  public static <T> void emitSingle(b0_2<T> emitter, T data) {
    if (emitter != null && !emitter.a()) {
      if (data == null) {
        emitter.onError(new NullPointerException("emit element null"));
      } else {
        emitter.onSuccess(data);
      }
    }
  }

  public static <T> void emitNext(k0_2<T> emitter, T data) {
    if (emitter != null && !emitter.a()) {
      if (data == null) {
        emitter.onError(new NullPointerException("emit element null"));
      } else {
        emitter.a(data);
      }
    }
  }

  public static void emitError(b0_2<?> emitter, Throwable error) {
    if (emitter != null && !emitter.a()) {
      emitter.onError(error);
    }
  }

  public <T> s_2<T> observe(@NonNull String name) {
    if (observables.containsKey(name)) {
      return observables.get(name);
    }
    s_2 rx;
    // Each subscription adds its emitter to the list for name. The callback below removes it again
    // on cancellation.
    rx =s_2.a((v_2<Object>) e -> {
      synchronized (emitters) {
        final LinkedList<u_2> eList;
        if (emitters.get(name) != null) {
          eList = emitters.get(name);
        } else {
          eList = new LinkedList<>();
        }
        if (eList != null) {
          eList.add(e);
          emitters.put(name, eList);
        }
        e.a(() -> {
          // 已经被解除订阅关系,从数组中移除emitter
          Logger.info(TAG, "Observable has been disposable, removed emitter from list， " + "key: " + name);
          if (eList != null) {
            synchronized (eList) {
              eList.remove(e);
            }
          }
        });
      }
    }, i_2.BUFFER);
    synchronized (emitters) {
      observables.put(name, rx);
    }
    return rx;
  }

  public s_2 observeSticky(@NonNull final String name) {
    return observe(name).g((g_2<e_2>) subscription -> {
      // Sticky events are consumed 50 ms after subscribing, not inline. Anything posted before an
      // emitter is in the list is dropped by post.
      i0_2.p(name).c(50L, TimeUnit.MILLISECONDS).i((g_2<String>) this::consumeSticky);
    });
  }

  public <T> void post(@NonNull String name, T data) {
    LinkedList<u_2> eList = emitters.get(name);
    if (eList != null) {
      // Walking backwards lets cancelled emitters be removed without skipping the next entry. The
      // newest emitters receive data first.
      for (int i = eList.size() - 1; i >= 0; i--) {
        u_2 e =eList.get(i);
        if (e.isCancelled()) {
          eList.remove(e);
        } else {
          e.a(data);
        }
      }
    }
  }

  public s_2 observe(@NonNull Class<?> cls) {
    return observeSticky(cls.getName());
  }

  /**
   * Class-keyed posts go through pushSticky and use the fully qualified class name as the key,
   * matching observe(Class).
   */
  public <T> void post(@NonNull Class<?> cls, T data) {
    pushSticky(cls.getName(), data);
  }

}
