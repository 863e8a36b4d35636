// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served): the base of
// the generated bindings. It inflates a layout through the app's mapper (af.hesab.app.
// DataBinderMapperImpl, found by name), fills a binding's slots from the layout's tags, ids and
// includes, and runs executeBindings on the main looper after requestRebind.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import af.hesab.app.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewDataBinding {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static List<DataBinderMapper> sMappers;

    public final View mRoot;

    /** Set on an included layout's binding: its rebinds are done by this container. */
    public ViewDataBinding mContainingBinding;

    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = () -> {
        mPendingRebind = false;
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    /** Nobody registers property callbacks in this app, so there is no one to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else if (!mPendingRebind) {
            mPendingRebind = true;
            MAIN.post(mRebindRunnable);
        }
    }

    public void executePendingBindings() {
        if (mContainingBinding != null && !mContainingBinding.mIsExecutingPendingBindings) {
            mContainingBinding.executePendingBindings();
        } else if (!mIsExecutingPendingBindings && hasPendingBindings()) {
            mIsExecutingPendingBindings = true;
            try {
                executeBindings();
            } finally {
                mIsExecutingPendingBindings = false;
            }
        }
    }

    public void unbind() {
        MAIN.removeCallbacks(mRebindRunnable);
        mPendingRebind = false;
    }

    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        int before = attachToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!attachToParent) {
            return (T) bind((DataBindingComponent) bindingComponent, view, layoutId);
        }
        // Attached: the layout's roots are the children it added (several for a <merge> layout).
        View[] roots = new View[parent.getChildCount() - before];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = parent.getChildAt(before + i);
        }
        return (T) (roots.length == 1 ? bind((DataBindingComponent) bindingComponent, roots[0], layoutId)
                : bind((DataBindingComponent) bindingComponent, roots, layoutId));
    }

    static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            try {
                DataBinderMapper app = (DataBinderMapper) Class.forName("af.hesab.app.DataBinderMapperImpl").newInstance();
                sMappers = new ArrayList<>();
                sMappers.add(app);
                sMappers.addAll(app.collectDependencies());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data binder mapper", e);
            }
        }
        return sMappers;
    }

    static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    static ViewDataBinding bind(DataBindingComponent component, View[] roots, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, roots, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    /** The slot number at the end of a "layout/NAME_N" or "binding_N" tag, or -1. */
    private static int tagIndex(String tag) {
        int i = tag.lastIndexOf('_');
        try {
            return i < 0 ? -1 : Integer.parseInt(tag.substring(i + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(R.id.dataBinding) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (tag != null && ((isRoot && tag.startsWith("layout/")) || tag.startsWith("binding_"))) {
            index = tagIndex(tag);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] names = includes != null && index >= 0 ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = -1;
            if (names != null && child.getTag() instanceof String && ((String) child.getTag()).endsWith("_0")) {
                String childTag = (String) child.getTag();
                for (int k = 0; k < names.length && include < 0; k++) {
                    if (childTag.equals("layout/" + names[k] + "_0")) {
                        include = k;
                    }
                }
            }
            if (include < 0) {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
                continue;
            }
            // An included <merge> layout has several roots, tagged layout/NAME_0, _1, ... in a row.
            String prefix = "layout/" + names[include] + "_";
            List<View> roots = new ArrayList<>();
            while (i < group.getChildCount() && (prefix + roots.size()).equals(group.getChildAt(i).getTag())) {
                roots.add(group.getChildAt(i++));
            }
            i--;
            int slot = includes.indexes[index][include];
            int layoutId = includes.layoutIds[index][include];
            bindings[slot] = roots.size() == 1 ? bind(component, roots.get(0), layoutId)
                    : bind(component, roots.toArray(new View[0]), layoutId);
        }
    }

    public static class IncludedLayouts {

        public final String[][] layouts;

        public final int[][] indexes;

        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
