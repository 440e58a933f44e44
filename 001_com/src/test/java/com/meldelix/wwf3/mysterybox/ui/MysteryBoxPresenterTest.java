/*
 * Checks that destroying a mystery box presenter removes it from the connectivity manager's
 * listeners. The presenter is built with a mystery box manager on a fresh bus and a flow-finished
 * use case on immediate schedulers. It also gets an audio manager proxy whose calls return null
 * and a popup manager created without running a constructor. After onDestroy, each weak listener
 * entry is compared with the presenter.
 */
package com.meldelix.wwf3.mysterybox.ui;

import static org.junit.Assert.assertNotSame;

import android.os.Handler;
import android.os.Looper;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rx.schedulers.Schedulers;

/** The mystery box screen's connectivity listener, which must end when the screen is destroyed. */
@RunWith(RobolectricTestRunner.class)
public class MysteryBoxPresenterTest {

    @Test
    public void aDestroyedScreenIsNoLongerAConnectivityListener() throws Exception {
        EventBus bus = new EventBus();
        Words2ConnectivityManager connectivity = new Words2ConnectivityManager(RuntimeEnvironment.getApplication(), bus);
        MysteryBoxManager boxes = new MysteryBoxManager(null, null, null, null, bus, null);
        // Immediate schedulers run the use case on the calling thread, so nothing is left running
        // when the check begins.
        MysteryBoxFlowFinishedUseCase flowFinished = new MysteryBoxFlowFinishedUseCase(new MemoryLeakMonitor(),
                Schedulers.immediate(), Schedulers.immediate(), boxes);
        // Any AudioManager call returns null; a method with a primitive return type would throw
        // NullPointerException when null is unboxed.
        AudioManager audio = (AudioManager) Proxy.newProxyInstance(AudioManager.class.getClassLoader(),
                new Class<?>[] {AudioManager.class}, (proxy, method, args) -> null);
        // MysteryBoxType.NONE is passed as the box type, and both int arguments are 0.
        MysteryBoxPresenter presenter = new MysteryBoxPresenter(boxes, null, null, null, null, connectivity, null, null,
                MysteryBoxType.NONE, flowFinished, 0, null, null, 0, audio, popupManager(), null, null);

        presenter.onDestroy();

        for (WeakReference<Words2ConnectivityManager.ConnectionChangedListener> listener : connectivity.listeners) {
            assertNotSame("the destroyed screen's presenter is still a connectivity listener", presenter, listener.get());
        }
    }

    /** A popup manager with only its handler, built without its app-wide dependencies. */
    private static PopupManager popupManager() throws Exception {
        // The Unsafe instance is read from its private static theUnsafe field, which needs
        // setAccessible before get.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        // allocateInstance creates a PopupManager without calling any constructor, so every field
        // keeps its default: null, 0 or false.
        PopupManager popups = (PopupManager) unsafe.getClass().getMethod("allocateInstance", Class.class)
                .invoke(unsafe, PopupManager.class);
        // Only handler is filled in, with one bound to the main looper; every other field stays at
        // its default.
        Field handler = PopupManager.class.getDeclaredField("handler");
        handler.setAccessible(true);
        handler.set(popups, new Handler(Looper.getMainLooper()));
        return popups;
    }
}
