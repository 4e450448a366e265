// Stand-in for the Espresso idling-resource interface (the support-library package is not served): the members the app implements.
package android.support.test.espresso;

public interface IdlingResource {

    String getName();

    boolean isIdleNow();

    void registerIdleTransitionCallback(ResourceCallback callback);

    interface ResourceCallback {

        void onTransitionToIdle();
    }
}
