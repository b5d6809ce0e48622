package app.screens2;

public final class TransitionSpecs {
    public Object enterAnimator;
    public Object exitAnimator;
    public Object changeAnimator;
    public Object fadeAnimator;

    public Object enterScale;
    public Object exitScale;
    public Object changeScale;
    public Object fadeScale;

    public Object enterDuration;
    public Object exitDuration;
    public Object changeDuration;
    public Object fadeDuration;

    /**
     * Gives each of the twelve parts a default, with zero scale and zero duration, so buildSpec
     * works without further setup.
     */
    public TransitionSpecs() {
        enterAnimator = new tc.l_2();
        exitAnimator = new tc.l_2();
        changeAnimator = new tc.l_2();
        fadeAnimator = new tc.l_2();
        enterScale = new tc.a_2(0.0F);
        exitScale = new tc.a_2(0.0F);
        changeScale = new tc.a_2(0.0F);
        fadeScale = new tc.a_2(0.0F);
        enterDuration = new tc.f_2(0);
        exitDuration = new tc.f_2(0);
        changeDuration = new tc.f_2(0);
        fadeDuration = new tc.f_2(0);
    }

    /**
     * Every field is typed Object, so a value of the wrong type fails only here, with a
     * ClassCastException. Fields still null pass through as null.
     */
    public tc.m_2 buildSpec() {
        tc.m_2 spec = new tc.m_2(0);
        spec.a = (com.bumptech.glide.e_2) enterAnimator;
        spec.b = (com.bumptech.glide.e_2) exitAnimator;
        spec.c = (com.bumptech.glide.e_2) changeAnimator;
        spec.d = (com.bumptech.glide.e_2) fadeAnimator;
        spec.e = (tc.d_2) enterScale;
        spec.f = (tc.d_2) exitScale;
        spec.g = (tc.d_2) changeScale;
        spec.h = (tc.d_2) fadeScale;
        spec.i = (tc.f_2) enterDuration;
        spec.j = (tc.f_2) exitDuration;
        spec.k = (tc.f_2) changeDuration;
        spec.l = (tc.f_2) fadeDuration;
        return spec;
    }

    /** Leaves every part unset. */
    public TransitionSpecs(int i) {}
}
