// Stand-in for androidx.databinding:databinding-runtime, which no registry here serves: only the
// setContentView that the app calls.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    /**
     * Sets the activity's content to the layout and binds it with the generated binding that its
     * root's tag names: "layout/activity_main_0" is bound by databinding.ActivityMainBindingImpl in
     * the activity's package.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String layout = (String) root.getTag();
        // Derives the binding class from the root's tag by reflection; the library instead looks
        // the layout id up in its binder mapper.
        StringBuilder name = new StringBuilder(activity.getPackageName()).append(".databinding.");
        for (String word : layout.substring("layout/".length(), layout.lastIndexOf('_')).split("_")) {
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        try {
            return (T) Class.forName(name.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding for " + layout, e);
        }
    }
}
