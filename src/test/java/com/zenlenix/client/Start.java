package com.zenlenix.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlenix.client.activity.GuideActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * Starts the program: the backend stand-in on a loopback port, the app pointed at it (zenlenix.api), then the app
 * under Robolectric from its manifest (MallApplication and the launcher activity). The splash time passes on the
 * main looper; each screen reached is printed (activity, visible texts with their view ids) and saved as a PNG.
 * A first start reaches the guide; its last page is tapped as a user does, which reaches the home screen.
 * Arguments: [backend port (0 = a free one)] [directory for the PNGs, default target/screens].
 */
public final class Start {

    private Start() {
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.setProperty("zenlenix.api", server.getOrigin());
        // a system property, because Robolectric loads Run in a class loader of its own
        System.setProperty("zenlenix.screens", args.length > 1 ? args[1] : System.getProperty("zenlenix.screens", "target/screens"));
        System.out.println("[start] backend stand-in at " + server.getOrigin());
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure f : result.getFailures()) {
            System.out.println("[start] failed: " + f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The run itself, under Robolectric (not a test: surefire's name patterns leave it out). */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {

        private final File shots = new File(System.getProperty("zenlenix.screens"));
        private int screens;

        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("[start] application " + app.getClass().getName());
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = open(launch);
            System.out.println("[start] launcher " + screen.getClass().getName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            screen = open(shadowOf(app).getNextStartedActivity());
            settle();
            show(screen);
            if (screen instanceof GuideActivity) {
                ViewPager pager = (ViewPager) screen.findViewById(R.id.guide_pager);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                settle();
                System.out.println("[start] tapping the guide's last page");
                for (int i = 0; i < pager.getChildCount(); i++) {
                    pager.getChildAt(i).findViewById(R.id.ic_guide_image).performClick(); // only the last page's acts
                }
                screen = open(shadowOf(app).getNextStartedActivity());
                settle();
                show(screen);
            }
        }

        private static Activity open(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        }

        /** runs the main looper while the app's requests are answered (the network runs on its own threads) */
        private static void settle() throws InterruptedException {
            for (int i = 0; i < 150; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
        }

        private void show(Activity activity) throws Exception {
            View root = activity.getWindow().getDecorView();
            File png = new File(shots, ++screens + "-" + activity.getClass().getSimpleName() + ".png");
            System.out.println("[start] screen " + screens + ": " + activity.getClass().getName() + "  (" + png + ")");
            print(root, "  ");
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            shots.mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        /** the shown texts under a view, each with its view's id name */
        private static void print(View view, String indent) {
            if (!view.isShown()) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                String id = "-";
                if (view.getId() != View.NO_ID) {
                    try {
                        id = view.getResources().getResourceEntryName(view.getId());
                    } catch (RuntimeException noName) {
                        // an id made at run time
                    }
                }
                System.out.println(indent + id + ": " + ((TextView) view).getText().toString().replace('\n', ' '));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
