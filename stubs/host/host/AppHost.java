/*
 * Stand-in for the phone and the LayaAir engine (the README start command; `mvn -B test` does not
 * run it). Under Robolectric it starts GameApp from the manifest, the launcher activity and each
 * activity the app starts, as a phone does, with an IMEI and READ_PHONE_STATE granted, and the
 * game-server stand-in on 127.0.0.1 behind the two URL settings. It then sends the game events of
 * the file named by -Devents (a line "id param", or "wx errCode [code]" for WeChat's answer to
 * WXEntryActivity), lets the main looper and the network run, and prints every RunJS script, the
 * stand-ins' log lines, the activities started and the screen's views.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivonex.config.LLWConfig;
import com.brivonex.gamebridge.LLWBridge;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import gameserver.GameServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private static final List<String> SHOWN_TAGS = Arrays.asList("ConchJNI", "WXAPI", "Umeng", "AppLog", "adlog");
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    private int logsShown;
    private String screenShown = "";

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("860000000000001");
        GameServer server = GameServer.start();
        LLWConfig.getInstance().setLOGINURL(server.url("/game/login"));
        LLWConfig.getInstance().setUSERINFOURL(server.url("/weixin/userInfo"));

        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("events")))) {
            String[] parts = line.trim().split("\\s+", 2);
            if (parts[0].isEmpty() || parts[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            String param = parts.length > 1 ? parts[1] : "";
            if (parts[0].equals("wx")) {
                String[] answer = param.split("\\s+");
                Intent intent = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity")
                        .putExtra(WXAPIFactory.EXTRA_ERR_CODE, Integer.parseInt(answer[0]));
                if (answer.length > 1) {
                    intent.putExtra(WXAPIFactory.EXTRA_CODE, answer[1]);
                }
                start(intent);
            } else {
                LLWBridge.gameEvent(Integer.parseInt(parts[0]), param);
            }
            settle();
        }
        server.stop();
    }

    /** Ten seconds of the app's time, and about a second for the network. */
    private void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
            follow();
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsShown < logs.size(); logsShown++) {
            ShadowLog.LogItem item = logs.get(logsShown);
            if (SHOWN_TAGS.contains(item.tag)) {
                System.out.println((item.tag.equals("ConchJNI") ? "RunJS " : "[" + item.tag + "] ") + item.msg);
            }
        }
        StringBuilder screen = new StringBuilder();
        describe(stack.get(stack.size() - 1).get().getWindow().getDecorView(), "", screen);
        if (!screen.toString().equals(screenShown)) {
            screenShown = screen.toString();
            System.out.print(screenShown);
        }
    }

    /** Starts what the app asked for, and lets finished activities go, the one below coming back. */
    private void follow() throws Exception {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            start(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean top = i == stack.size() - 1;
                stack.remove(i);
                (top ? controller.pause().stop() : controller).destroy();
                if (top && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
    }

    private void start(Intent intent) throws Exception {
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null) {
            System.out.println("started outside the app: " + intent);
            return;
        }
        ActivityInfo info = resolved.activityInfo;
        System.out.println("started " + info.name);
        for (int i = 0; i < stack.size(); i++) {
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && stack.get(i).get().getClass().getName().equals(info.name)) {
                while (stack.size() > i + 1) {
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                }
                stack.get(i).newIntent(intent).restart().resume();
                return;
            }
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup());
    }

    private static void describe(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams && ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin > 0) {
            out.append(" top=").append(((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
