/*
 * Gives typed, non-null access to the login screen's views, plus a nullable loading flag. Those
 * views include the background video, the username and password fields, the next, login and reset
 * buttons, the forgot-password panel and a progress overlay. The constructor only stores views
 * handed in by a subclass. setIsLoading is left abstract, while getIsLoading reads the stored
 * field. The static inflate and bind overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the component-taking versions, which inflate or attach
 * fragment_login and return the result typed as this class.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.preload.view.BackgroundVideoView;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundVideoView backgroundVideoView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final LinearLayout forgotPasswordLayout;

  @NonNull
  public final ImageView iconHelp;

  @NonNull
  public final LinearLayout layoutAccountName;

  @NonNull
  public final LinearLayout layoutAccountPassword;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final TextView location;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final TextView textBack;

  @NonNull
  public final TextView textForgotDescription;

  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final TextView textForgotPasswordUsername;

  @NonNull
  public final EditText textPassword;

  @NonNull
  public final TextView textSwitchLoginType;

  @NonNull
  public final EditText textUsername;

  @NonNull
  public final TextView textWelcome;

  /**
   * Null until a setter stores a value; getIsLoading returns it unchanged, so null stays null
   * rather than becoming false.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * The nineteen view arguments come in the same order as the field declarations and are assigned
   * one to one. _localFieldCount is passed on to the base class untouched.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundVideoView backgroundVideoView, Button btnLogin, Button btnNext, Button btnResetPassword,
      LinearLayout forgotPasswordLayout, ImageView iconHelp, LinearLayout layoutAccountName,
      LinearLayout layoutAccountPassword, RelativeLayout layoutProgress, TextView location,
      RelativeLayout loginLayout, TextView textBack, TextView textForgotDescription,
      TextView textForgotPassword, TextView textForgotPasswordUsername, EditText textPassword,
      TextView textSwitchLoginType, EditText textUsername, TextView textWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundVideoView = backgroundVideoView;
    this.btnLogin = btnLogin;
    this.btnNext = btnNext;
    this.btnResetPassword = btnResetPassword;
    this.forgotPasswordLayout = forgotPasswordLayout;
    this.iconHelp = iconHelp;
    this.layoutAccountName = layoutAccountName;
    this.layoutAccountPassword = layoutAccountPassword;
    this.layoutProgress = layoutProgress;
    this.location = location;
    this.loginLayout = loginLayout;
    this.textBack = textBack;
    this.textForgotDescription = textForgotDescription;
    this.textForgotPassword = textForgotPassword;
    this.textForgotPasswordUsername = textForgotPasswordUsername;
    this.textPassword = textPassword;
    this.textSwitchLoginType = textSwitchLoginType;
    this.textUsername = textUsername;
    this.textWelcome = textWelcome;
  }

  /**
   * Implementations decide how a new value reaches the views; this class only declares the method.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that uses the default binding component, so whatever component
    // DataBindingUtil holds as default applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_login against root; when attachToRoot is false, the parent only supplies
    // layout parameters and the caller must add the view.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, com.dorrator.app.R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root layout parameters are dropped and the view comes
    // back unattached.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, com.dorrator.app.R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for a view already inflated from fragment_login and casts it
    // to this type.
    return (FragmentLoginBinding)bind(component, view, com.dorrator.app.R.layout.fragment_login);
  }
}
