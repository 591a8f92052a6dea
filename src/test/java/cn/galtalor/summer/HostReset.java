package cn.galtalor.summer;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.feature.room.RTCManager;
import cn.galtalor.summer.feature.room.rxbus.RxBus;
import de.greenrobot.event.EventBus;
import io.reactivex.subjects.PublishSubject;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test, what a device keeps for one process but the host must start afresh, as each test
 * gets a new application with its own folders: ButterKnife lets bound clicks through again (it re-enables
 * them with a runnable on the main looper, which the host drops when a test ends before it runs), and
 * FileProvider forgets the folders it read for the last test's application, and UsersManager forgets the
 * relations (friends, followings, ...) it cached for the last test's user, and the default EventBus drops the
 * subscribers of the last test's screens (never destroyed there), which would answer this test's events too, as
 * does the rooms' RxBus, and the voice rooms drop the event handlers and messages of the last test's rooms (never
 * left there).
 */
public class HostReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            Field users = UsersManager.class.getDeclaredField("sUserManager");
            users.setAccessible(true);
            users.set(null, null);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field handlers = RTCManager.class.getDeclaredField("mEventHandlers");
            handlers.setAccessible(true);
            ((Collection<?>) handlers.get(RTCManager.ins())).clear();
            RTCManager.ins().clearChatMessages();
            if (Looper.getMainLooper() != null) { // before the first test's looper, RxBus can't load, nor has it subscribers
                Field rooms = RxBus.class.getDeclaredField("mBus");
                rooms.setAccessible(true);
                rooms.set(RxBus.getDefault(), PublishSubject.create().toSerialized());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
