/*
 * Binds a PassUserViewModel's LiveData fields to the main screen's views in both directions. Model
 * values go into the two text fields, the checkbox and the visibility of four views, and user
 * edits come back through the inverse listeners. Each source of change sets one bit in
 * mDirtyFlags: 0x1 showPassUserLayout, 0x2 beeUser, 0x4 saveToPref, 0x8 beePass, 0x10 a new view
 * model, 0x20 a full refresh. requestRebind later leads to executeBindings, which updates only the
 * views whose masks match those bits. Each LiveData is observed under a local id from 0 to 3,
 * which onFieldChange maps back to its bit.
 */
package tk.bellavik.beeoptions.databinding;

import android.view.View;

import tk.bellavik.beeoptions.BR;
import tk.bellavik.beeoptions.R;

/**
 * Implements the OnClickListener.Listener interface so the shared click callback can reach the
 * view model through this binding.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements tk.bellavik.beeoptions.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no binding expressions, each mapped to its slot in the
     * bindings array; RecyViOp goes to index 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.RecyViOp, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shared click listener for SetBT; the id 1 it is built with comes back as sourceId in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener PassWordETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits PassWordET. The text reaches beePass only if both the view
        // model and its beePass are non-null; otherwise the edit stays in the view and the model
        // never sees it.
        @Override
        public void onChange() {
            // Inverse of pu.beePass.getValue()
            //         is pu.beePass.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(PassWordET);
            // pu
            tk.bellavik.beeoptions.PassUserViewModel pu = mPu;
            // pu != null
            boolean puJavaLangObjectNull = false;
            // pu.beePass
            androidx.lifecycle.MutableLiveData<java.lang.String> pubeePass = null;
            // pu.beePass != null
            boolean pubeePassJavaLangObjectNull = false;



            puJavaLangObjectNull = (pu) != (null);
            if (puJavaLangObjectNull) {


                pubeePass = pu.getBeePass();

                pubeePassJavaLangObjectNull = (pubeePass) != (null);
                if (pubeePassJavaLangObjectNull) {



                    // setValue notifies every beePass observer, including this binding, which then
                    // sets bit 0x8 and schedules a rebind of PassWordET.
                    pubeePass.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener SaveCBandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same pattern for the checkbox: the checked state is boxed into saveToPref
        // only when the view model and that field both exist.
        @Override
        public void onChange() {
            // Inverse of pu.saveToPref.getValue()
            //         is pu.saveToPref.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = SaveCB.isChecked();
            // pu.saveToPref != null
            boolean pusaveToPrefJavaLangObjectNull = false;
            // pu.saveToPref
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> pusaveToPref = null;
            // pu != null
            boolean puJavaLangObjectNull = false;
            // pu
            tk.bellavik.beeoptions.PassUserViewModel pu = mPu;



            puJavaLangObjectNull = (pu) != (null);
            if (puJavaLangObjectNull) {


                pusaveToPref = pu.getSaveToPref();

                pusaveToPrefJavaLangObjectNull = (pusaveToPref) != (null);
                if (pusaveToPrefJavaLangObjectNull) {



                    pusaveToPref.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener UserNameETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the password listener, for UserNameET and beeUser.
        @Override
        public void onChange() {
            // Inverse of pu.beeUser.getValue()
            //         is pu.beeUser.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(UserNameET);
            // pu.beeUser
            androidx.lifecycle.MutableLiveData<java.lang.String> pubeeUser = null;
            // pu != null
            boolean puJavaLangObjectNull = false;
            // pu
            tk.bellavik.beeoptions.PassUserViewModel pu = mPu;
            // pu.beeUser != null
            boolean pubeeUserJavaLangObjectNull = false;



            puJavaLangObjectNull = (pu) != (null);
            if (puJavaLangObjectNull) {


                pubeeUser = pu.getBeeUser();

                pubeeUserJavaLangObjectNull = (pubeeUser) != (null);
                if (pubeeUserJavaLangObjectNull) {



                    pubeeUser.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit set of pending updates. It starts with every bit set, and the constructor's
     * invalidateAll narrows it to 0x20, so the first executeBindings still runs every block.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the number of view slots, indices 0 to 6, that mapBindings fills from the inflated
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields, matching ids 0 to 3 in
        // updateLiveDataRegistration and onFieldChange. The casts rely on the slot order that
        // mapBindings produced.
        super(bindingComponent, root, 4
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.EditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                );



        // The views' tags are cleared once the views are mapped; the root is tagged separately by
        // setRootTag.
        PassWordET.setTag(null);

        SaveCB.setTag(null);
        SetBT.setTag(null);
        UserNameET.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tk.bellavik.beeoptions.generated.callback.OnClickListener(this, 1);

        // Forces a first pass that attaches the listeners and reads every LiveData, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x20 is part of every mask, so any
                // other bit would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 left by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // pu is the only variable this layout has. Any other id returns false, so the caller can
        // tell the variable was not accepted.
        if (BR.pu == variableId) {
            setPu((tk.bellavik.beeoptions.PassUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPu(tk.bellavik.beeoptions.PassUserViewModel Pu) {
        // The field is written outside the lock. Bit 0x10 then makes every LiveData block re-read
        // its source from the new view model.
        this.mPu = Pu;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that pu has changed.
        notifyPropertyChanged(BR.pu);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the first argument of updateLiveDataRegistration in executeBindings;
        // an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePuShowPassUserLayout((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePuBeeUser((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePuSaveToPref((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePuBeePass((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePuShowPassUserLayout(androidx.lifecycle.LiveData<java.lang.Boolean> PuShowPassUserLayout, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; returning true tells the caller a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePuBeeUser(androidx.lifecycle.MutableLiveData<java.lang.String> PuBeeUser, int fieldId) {
        // Same rule as above, for beeUser and bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePuSaveToPref(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PuSaveToPref, int fieldId) {
        // Same rule, for saveToPref and bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePuBeePass(androidx.lifecycle.MutableLiveData<java.lang.String> PuBeePass, int fieldId) {
        // Same rule, for beePass and bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> puShowPassUserLayout = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> puBeeUser = null;
        java.lang.String puBeePassGetValue = null;
        java.lang.String puBeeUserGetValue = null;
        boolean puShowPassUserLayoutUnboxed = false;
        java.lang.Boolean puShowPassUserLayoutGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> puSaveToPref = null;
        tk.bellavik.beeoptions.PassUserViewModel pu = mPu;
        int puShowPassUserLayoutVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> puBeePass = null;
        boolean puSaveToPrefUnboxed = false;
        java.lang.Boolean puSaveToPrefGetValue = null;

        // 0x31 is 0x20 | 0x10 | 0x1, so visibility is recomputed on a full refresh, a new view
        // model, or a showPassUserLayout change.
        if ((dirtyFlags & 0x31L) != 0) {

                if (pu != null) {
                    // read pu.showPassUserLayout
                    puShowPassUserLayout = pu.getShowPassUserLayout();
                }
                // When pu is null this registers null, which stops observing any LiveData from an
                // earlier view model.
                updateLiveDataRegistration(0, puShowPassUserLayout);


                // Worked example: a null LiveData or a null value unboxes to false, which gives
                // View.GONE for SaveCB, SetBT, UserNameET and textInputLayout; true gives
                // View.VISIBLE.
                if (puShowPassUserLayout != null) {
                    // read pu.showPassUserLayout.getValue()
                    puShowPassUserLayoutGetValue = puShowPassUserLayout.getValue();
                }


                // read safeUnbox(pu.showPassUserLayout.getValue())
                puShowPassUserLayoutUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(puShowPassUserLayoutGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(puShowPassUserLayoutUnboxed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read safeUnbox(pu.showPassUserLayout.getValue()) ? View.VISIBLE : View.GONE
                puShowPassUserLayoutVisibility = ((puShowPassUserLayoutUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x32 covers beeUser. With no view model, puBeeUserGetValue stays null, and that null is
        // then written into UserNameET.
        if ((dirtyFlags & 0x32L) != 0) {

                if (pu != null) {
                    // read pu.beeUser
                    puBeeUser = pu.getBeeUser();
                }
                updateLiveDataRegistration(1, puBeeUser);


                if (puBeeUser != null) {
                    // read pu.beeUser.getValue()
                    puBeeUserGetValue = puBeeUser.getValue();
                }
        }
        // 0x34 covers saveToPref. safeUnbox turns a null value into false, so the checkbox shows
        // as unchecked.
        if ((dirtyFlags & 0x34L) != 0) {

                if (pu != null) {
                    // read pu.saveToPref
                    puSaveToPref = pu.getSaveToPref();
                }
                updateLiveDataRegistration(2, puSaveToPref);


                if (puSaveToPref != null) {
                    // read pu.saveToPref.getValue()
                    puSaveToPrefGetValue = puSaveToPref.getValue();
                }


                // read safeUnbox(pu.saveToPref.getValue())
                puSaveToPrefUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(puSaveToPrefGetValue);
        }
        // 0x38 covers beePass, which is read the same way as beeUser.
        if ((dirtyFlags & 0x38L) != 0) {

                if (pu != null) {
                    // read pu.beePass
                    puBeePass = pu.getBeePass();
                }
                updateLiveDataRegistration(3, puBeePass);


                if (puBeePass != null) {
                    // read pu.beePass.getValue()
                    puBeePassGetValue = puBeePass.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs only when a beePass bit is set, so a username edit does not rewrite the
            // password field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.PassWordET, puBeePassGetValue);
        }
        // Listeners are attached only on a full refresh, not on each data change. Each inverse
        // listener reads mPu at the moment it fires, so a later setPu needs no reattaching.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.PassWordET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, PassWordETandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.SaveCB, (android.widget.CompoundButton.OnCheckedChangeListener)null, SaveCBandroidCheckedAttrChanged);
            // A click goes to mCallback1, which calls back into _internalCallbackOnClick below.
            this.SetBT.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.UserNameET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, UserNameETandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.SaveCB, puSaveToPrefUnboxed);
        }
        // All four views share one visibility value; PassWordET and RecyViOp are not changed here.
        if ((dirtyFlags & 0x31L) != 0) {

            this.SaveCB.setVisibility(puShowPassUserLayoutVisibility);
            this.SetBT.setVisibility(puShowPassUserLayoutVisibility);
            this.UserNameET.setVisibility(puShowPassUserLayoutVisibility);
            this.textInputLayout.setVisibility(puShowPassUserLayoutVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.UserNameET, puBeeUserGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // pu
        tk.bellavik.beeoptions.PassUserViewModel pu = mPu;
        // pu != null
        boolean puJavaLangObjectNull = false;



        puJavaLangObjectNull = (pu) != (null);
        // The click is dropped when no view model is set. sourceId is not checked, since this
        // binding creates only callback 1.
        if (puJavaLangObjectNull) {


            pu.onClinkGetBT();
        }
    }
}
