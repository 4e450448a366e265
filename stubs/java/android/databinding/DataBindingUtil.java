// Data-binding runtime (small working replacement; the runtime is not served): inflates a binding layout and builds its binding class (<app package>.databinding.<LayoutName>Binding) through its (DataBindingComponent, View) constructor.
package android.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;

public class DataBindingUtil {

    private static DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static void setDefaultComponent(DataBindingComponent bindingComponent) {
        sDefaultComponent = bindingComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            // The inflated layout's root is the first child added to the parent.
            view = parent.getChildAt(startChildren);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        @SuppressWarnings("unchecked")
        T existing = (T) ViewDataBinding.getBinding(root);
        if (existing != null) {
            return existing;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("View is not a binding layout root: tag " + tag);
        }
        String tagText = (String) tag;
        String layoutName = tagText.substring("layout/".length(), tagText.lastIndexOf('_'));
        return create(bindingComponent, root, root.getContext().getPackageName(), layoutName);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
                                                               DataBindingComponent bindingComponent) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(bindingComponent, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    private static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        Resources resources = root.getResources();
        String layoutName = resources.getResourceEntryName(layoutId);
        String packageName = resources.getResourcePackageName(layoutId);
        Object tag = root.getTag();
        if (!("layout/" + layoutName + "_0").equals(tag)) {
            throw new IllegalArgumentException("The root of layout " + layoutName + " has no binding tag \"layout/"
                    + layoutName + "_0\" (tag " + tag + ")");
        }
        try {
            return create(bindingComponent, root, packageName, layoutName);
        } catch (IllegalArgumentException e) {
            if (packageName.equals(root.getContext().getPackageName())) {
                throw e;
            }
            return create(bindingComponent, root, root.getContext().getPackageName(), layoutName);
        }
    }

    /** Builds packageName.databinding.CamelCaseLayoutNameBinding for the root view. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T create(DataBindingComponent bindingComponent, View root,
                                                        String packageName, String layoutName) {
        String className = packageName + ".databinding." + toClassName(layoutName) + "Binding";
        Class<?> bindingClass;
        try {
            bindingClass = Class.forName(className, true, DataBindingUtil.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No binding class " + className + " for layout " + layoutName, e);
        }
        try {
            Constructor<?> constructor = bindingClass.getConstructor(DataBindingComponent.class, View.class);
            return (T) constructor.newInstance(bindingComponent, root);
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot create " + className, cause);
        }
    }

    private static String toClassName(String layoutName) {
        StringBuilder builder = new StringBuilder();
        boolean upper = true;
        for (int i = 0; i < layoutName.length(); i++) {
            char c = layoutName.charAt(i);
            if (c == '_') {
                upper = true;
            } else {
                builder.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return builder.toString();
    }
}
