package app.theme.transition;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.helpers.AnimatorStateListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import themes.Theme;

/**
 * The theme-aware activity base (R8 named it e_2): content sits in a root with ROOT_ID between two
 * snapshot views so a theme change can be revealed from a point; subclasses give the start theme,
 * which is published to ThemeTransition for the fragments, and apply a new theme in syncTheme.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    /** Id of the root view that holds the activity's content. */
    public static final int ROOT_ID = View.generateViewId();

    /** Shows the old-theme snapshot under the root while the new theme is revealed. */
    public FakeThemeImageView behindFakeThemeImageView;

    /** Shows the old-theme snapshot over the root while it shrinks away (reverse change). */
    public FakeThemeImageView frontFakeThemeImageView;

    /** Told about theme animation events; the app registers none. */
    private Animator.AnimatorListener themeAnimationListener;

    /** Set through registerCallbackOnTerminateApp; nothing in the app runs it yet. */
    private Function0<Unit> onTerminateApp;

    /** The theme this activity starts with; it is published to the fragments in onCreate. */
    public abstract AppTheme getStartTheme();

    /** Applies a new theme to this activity. */
    public abstract void syncTheme(AppTheme appTheme);

    /** The theme this activity shows now. */
    public abstract Theme getCurrentTheme();

    /** The theme this activity shows now (same as getCurrentTheme). */
    public Theme getAppTheme() {
        return getCurrentTheme();
    }

    /** Keeps the callback to run when the app has to be closed (e.g. to send the user to the store). */
    public void registerCallbackOnTerminateApp(Function0<Unit> callback) {
        onTerminateApp = callback;
    }

    /** The listener told about theme animation events, or null. */
    public static Animator.AnimatorListener getThemeAnimationListener(BaseActivity2 activity) {
        return activity.themeAnimationListener;
    }

    /** True while a snapshot view is shown, i.e. until the theme animation has ended. */
    public boolean isRunningChangeThemeAnimation() {
        return (frontFakeThemeImageView != null && frontFakeThemeImageView.getVisibility() == View.VISIBLE)
                || (behindFakeThemeImageView != null && behindFakeThemeImageView.getVisibility() == View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeTransition transition = ThemeTransition.Companion.getInstance();
        transition.setActivity(this);
        transition.getThemeLiveData().setValue(getStartTheme());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Theme changes go to the activity in front.
        ThemeTransition.Companion.getInstance().setActivity(this);
    }

    /** Puts the view into the ROOT_ID root, with one snapshot view under it and one over it. */
    @Override
    public void setContentView(View view) {
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        FrameLayout root = new FrameLayout(this);
        root.setId(ROOT_ID);
        root.addView(view, new FrameLayout.LayoutParams(match, match));
        behindFakeThemeImageView = new FakeThemeImageView(this);
        behindFakeThemeImageView.setVisibility(View.GONE);
        frontFakeThemeImageView = new FakeThemeImageView(this);
        frontFakeThemeImageView.setVisibility(View.GONE);
        FrameLayout container = new FrameLayout(this);
        container.addView(behindFakeThemeImageView, new FrameLayout.LayoutParams(match, match));
        container.addView(root, new FrameLayout.LayoutParams(match, match));
        container.addView(frontFakeThemeImageView, new FrameLayout.LayoutParams(match, match));
        super.setContentView(container);
    }

    /**
     * Applies newTheme and reveals it in a circle from source over animDuration ms; reversed, the
     * old screen shrinks into source instead. Without a laid-out root the theme is applied at once.
     */
    public void changeTheme(AppTheme newTheme, ActionHandler source, int animDuration, boolean isReverse) {
        View root = findViewById(ROOT_ID);
        if (root == null || root.getWidth() == 0 || root.getHeight() == 0) {
            syncTheme(newTheme);
            return;
        }
        Bitmap snapshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(snapshot));
        float radius = (float) Math.hypot(root.getWidth(), root.getHeight());
        Animator animator;
        if (isReverse) {
            frontFakeThemeImageView.setBitmap(snapshot);
            frontFakeThemeImageView.setVisibility(View.VISIBLE);
            animator = ViewAnimationUtils.createCircularReveal(frontFakeThemeImageView, source.x, source.y, radius, 0f);
        } else {
            behindFakeThemeImageView.setBitmap(snapshot);
            behindFakeThemeImageView.setVisibility(View.VISIBLE);
            animator = ViewAnimationUtils.createCircularReveal(root, source.x, source.y, 0f, radius);
        }
        animator.setDuration(animDuration);
        // Hides both snapshot views when the animation ends.
        animator.addListener(new AnimatorStateListener(1, this));
        syncTheme(newTheme);
        animator.start();
    }
}
