/*
 * Runs as a one-off tool under Robolectric with native graphics rather than as a check. It picks
 * the activity from the app's launch intent or from the screen property, builds it through its
 * lifecycle, and then advances the main looper. It prints the text of every visible TextView,
 * depth first, and draws the decor view at 1080×1920 into a PNG.
 */
package bbv.avdev.teldelix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not a test): launches the app's launcher activity, or the screen named by
 * -Dscreen, runs the main looper through start-up, prints the visible texts and writes
 * target/screen-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // When the property is left at its default, the launcher intent is kept. Any other value
        // is taken as a class in bbv.avdev.teldelix. For example, -Dscreen=SubscriptionActivity
        // loads bbv.avdev.teldelix.SubscriptionActivity, and an unknown name throws
        // ClassNotFoundException.
        String screen = System.getProperty("screen", "BBVActivity");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("bbv.avdev.teldelix");
        if (!screen.equals("BBVActivity")) {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName("bbv.avdev.teldelix." + screen));
        }
        // The class comes from the intent's component. asSubclass throws ClassCastException if
        // that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Twenty rounds of a 50 ms real sleep plus 1 s of looper time come to about 1 s of wall
        // clock and 20 s of simulated time. The sleeps give background threads time to post work,
        // and the idles run that work along with any delayed posts.
        for (int second = 0; second < 20; second++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getSimpleName() + ": " + activity.getTitle());
        printTexts(root);

        // The decor view must be measured and laid out at the bitmap's size before drawing; a view
        // that has not been laid out has no size to draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If the target folder is missing,
        // FileOutputStream throws FileNotFoundException.
        File file = new File("target/screen-" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks the tree in pre-order. A view that is INVISIBLE or GONE is skipped together with its
     * whole subtree, and empty texts are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
