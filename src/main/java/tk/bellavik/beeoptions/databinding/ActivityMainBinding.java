/*
 * Declares the main layout's binding: the form views and the list as final fields set once by the
 * constructor, plus the pu variable. MainActivity reaches the subclass ActivityMainBindingImpl
 * through this type. setPu is abstract, so what binding the model does is up to that subclass.
 * getPu returns mPu, which stays null until something assigns it.
 */
package tk.bellavik.beeoptions.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.Object;
import tk.bellavik.beeoptions.PassUserViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Fields carry the layout's view ids as names, and the tests find the same views through R.id
   * with those names.
   */
  @NonNull
  public final TextInputEditText PassWordET;

  @NonNull
  public final RecyclerView RecyViOp;

  @NonNull
  public final CheckBox SaveCB;

  @NonNull
  public final Button SetBT;

  @NonNull
  public final EditText UserNameET;

  @NonNull
  public final TextInputLayout textInputLayout;

  @Bindable
  protected PassUserViewModel mPu;

  /**
   * _localFieldCount tells the base class how many LiveData slots the binding observes.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText PassWordET, RecyclerView RecyViOp, CheckBox SaveCB, Button SetBT,
      EditText UserNameET, TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PassWordET = PassWordET;
    this.RecyViOp = RecyViOp;
    this.SaveCB = SaveCB;
    this.SetBT = SetBT;
    this.UserNameET = UserNameET;
    this.textInputLayout = textInputLayout;
  }

  /**
   * MainActivity calls this after setLifecycleOwner; null is accepted.
   */
  public abstract void setPu(@Nullable PassUserViewModel pu);

  @Nullable
  public PassUserViewModel getPu() {
    return mPu;
  }
}
