package playservices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;

import app.resolution.ResolutionActivity;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The host's part for runs and tests: Robolectric serves the device and the person answers. */
public final class Host {
    private Host() {
    }

    /** Registers the stand-in device's services for their bind intents. */
    public static PlayServicesDevice installDevice(Application application) {
        PlayServicesDevice device = new PlayServicesDevice(application);
        for (Map.Entry<Intent, IBinder> service : device.services().entrySet()) {
            Intent intent = service.getKey();
            shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName(intent.getPackage(), intent.getAction()), service.getValue());
        }
        return device;
    }

    /** Installs the store package, under the name the code gives it, at the given version. */
    public static void installStore(Application application, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = UnityPlayerActivity.a("223F2678283D2D3D21472B7C31243E2F3F2734");
        info.versionCode = versionCode;
        shadowOf(application.getPackageManager()).installPackage(info);
    }

    /** Runs what is posted to the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the resolution launched on the activity as the person would. Returns false when none
     * was launched.
     */
    public static boolean answerResolution(Activity activity, int resultCode) {
        Intent launch = shadowOf(activity).getNextStartedActivity();
        if (launch == null) {
            return false;
        }
        ShadowActivity resolution = shadowOf(Robolectric.buildActivity(ResolutionActivity.class, launch).setup().get());
        resolution.internalCallDispatchActivityResult(null, resolution.getLastIntentSenderRequest().requestCode, resultCode, new Intent());
        idle();
        return true;
    }
}
