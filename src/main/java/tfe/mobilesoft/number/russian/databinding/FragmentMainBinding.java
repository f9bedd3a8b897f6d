/*
 * Binds the views of the fragment_main layout to typed, non-null fields so callers can reach each
 * widget without their own lookups. Control enters through one of the two inflate methods, which
 * inflate the layout and pass the new root to bind, or directly through bind when the view
 * hierarchy already exists. bind looks up every required child by id and hands them all to the
 * private constructor. A binding either comes back with every field filled or is never built,
 * because any absent id ends in a NullPointerException. The instance holds only references to
 * views that live in the hierarchy under getRoot.
 */
package tfe.mobilesoft.number.russian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tfe.mobilesoft.number.russian.R;

/**
 * Implements ViewBinding so code that holds only the interface can still reach the root through
 * getRoot. Instances come only from the static factories, because the constructor is private.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot with its concrete RelativeLayout type. bind casts the
   * supplied root to this type, so a layout whose top view is something else fails with a
   * ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Banner view from the Google Mobile Ads SDK, found under the root. Like every public field
   * here, it is final and never null once bind has returned.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton baseFab;

  @NonNull
  public final AppCompatButton btnGoPremiumVersion;

  @NonNull
  public final AppCompatButton btnPlay;

  @NonNull
  public final CheckBox cbNumberLevel1;

  @NonNull
  public final CheckBox cbNumberLevel2;

  @NonNull
  public final CheckBox cbNumberLevel3;

  @NonNull
  public final CheckBox cbNumberLevel4;

  /**
   * cbNumberLevel1 to cbNumberLevel4 and cbShuffle are independent views. Nothing in this class
   * links their checked states, so any rule between them belongs to the code that reads them.
   */
  @NonNull
  public final CheckBox cbShuffle;

  @NonNull
  public final View fabBg;

  @NonNull
  public final TextView freakingTypeValue;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llRateApp;

  @NonNull
  public final LinearLayout llRemoveAds;

  @NonNull
  public final LinearLayout llSendMail;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView quizTypeValue;

  @NonNull
  public final RadioButton radioButtonFlashcard;

  @NonNull
  public final RadioButton radioButtonFreaking;

  @NonNull
  public final RadioButton radioButtonFreakingEasy;

  @NonNull
  public final RadioButton radioButtonFreakingMax;

  @NonNull
  public final RadioButton radioButtonFreakingMedium;

  @NonNull
  public final RadioButton radioButtonQuiz;

  @NonNull
  public final RadioButton radioButtonQuizEasy;

  @NonNull
  public final RadioButton radioButtonQuizMax;

  @NonNull
  public final RadioButton radioButtonQuizMedium;

  @NonNull
  public final RadioGroup radioGroupDifficultyFreaking;

  @NonNull
  public final RadioGroup radioGroupDifficultyQuiz;

  /**
   * The three RadioGroup fields are stored alongside the RadioButton fields as separate
   * references. This class does not check which buttons sit inside which group.
   */
  @NonNull
  public final RadioGroup radioGroupQuizOrFlashcardOrFreaking;

  @NonNull
  public final TextView titleDifficulty;

  /**
   * Typed as FrameLayout. Whatever view carries R.id.tvReference is cast to that type when bind
   * assigns it, and a different view class there fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout tvReference;

  /**
   * Private so that a binding exists only after bind has found every view. It just stores
   * references in the argument order bind uses, so reordering these parameters means changing the
   * call in bind as well.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull FloatingActionButton baseFab, @NonNull AppCompatButton btnGoPremiumVersion,
      @NonNull AppCompatButton btnPlay, @NonNull CheckBox cbNumberLevel1,
      @NonNull CheckBox cbNumberLevel2, @NonNull CheckBox cbNumberLevel3,
      @NonNull CheckBox cbNumberLevel4, @NonNull CheckBox cbShuffle, @NonNull View fabBg,
      @NonNull TextView freakingTypeValue, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llRateApp, @NonNull LinearLayout llRemoveAds,
      @NonNull LinearLayout llSendMail, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llType, @NonNull TextView quizTypeValue,
      @NonNull RadioButton radioButtonFlashcard, @NonNull RadioButton radioButtonFreaking,
      @NonNull RadioButton radioButtonFreakingEasy, @NonNull RadioButton radioButtonFreakingMax,
      @NonNull RadioButton radioButtonFreakingMedium, @NonNull RadioButton radioButtonQuiz,
      @NonNull RadioButton radioButtonQuizEasy, @NonNull RadioButton radioButtonQuizMax,
      @NonNull RadioButton radioButtonQuizMedium,
      @NonNull RadioGroup radioGroupDifficultyFreaking,
      @NonNull RadioGroup radioGroupDifficultyQuiz,
      @NonNull RadioGroup radioGroupQuizOrFlashcardOrFreaking, @NonNull TextView titleDifficulty,
      @NonNull FrameLayout tvReference) {
    this.rootView = rootView;
    this.adView = adView;
    this.baseFab = baseFab;
    this.btnGoPremiumVersion = btnGoPremiumVersion;
    this.btnPlay = btnPlay;
    this.cbNumberLevel1 = cbNumberLevel1;
    this.cbNumberLevel2 = cbNumberLevel2;
    this.cbNumberLevel3 = cbNumberLevel3;
    this.cbNumberLevel4 = cbNumberLevel4;
    this.cbShuffle = cbShuffle;
    this.fabBg = fabBg;
    this.freakingTypeValue = freakingTypeValue;
    this.llAboutUs = llAboutUs;
    this.llRateApp = llRateApp;
    this.llRemoveAds = llRemoveAds;
    this.llSendMail = llSendMail;
    this.llSetting = llSetting;
    this.llType = llType;
    this.quizTypeValue = quizTypeValue;
    this.radioButtonFlashcard = radioButtonFlashcard;
    this.radioButtonFreaking = radioButtonFreaking;
    this.radioButtonFreakingEasy = radioButtonFreakingEasy;
    this.radioButtonFreakingMax = radioButtonFreakingMax;
    this.radioButtonFreakingMedium = radioButtonFreakingMedium;
    this.radioButtonQuiz = radioButtonQuiz;
    this.radioButtonQuizEasy = radioButtonQuizEasy;
    this.radioButtonQuizMax = radioButtonQuizMax;
    this.radioButtonQuizMedium = radioButtonQuizMedium;
    this.radioGroupDifficultyFreaking = radioGroupDifficultyFreaking;
    this.radioGroupDifficultyQuiz = radioGroupDifficultyQuiz;
    this.radioGroupQuizOrFlashcardOrFreaking = radioGroupQuizOrFlashcardOrFreaking;
    this.titleDifficulty = titleDifficulty;
    this.tvReference = tvReference;
  }

  /**
   * Returns the same root view bind received. This is the view to place on screen, and every child
   * field lies beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. Layout attributes on the XML root that need a parent
   * container are then not resolved, and the caller is left to attach the returned root.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_main and binds it. When attachToParent is true the caller must pass a
   * non-null parent, since the root is added to it with addView.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attach lets the inflater build layout params for the root
    // from the parent's type. The inflater then still returns the inflated root itself rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // Attaching here by hand, instead of through the inflater, keeps the value handed to bind the
    // new root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks, in a fixed order, that each required child id exists under rootView, then builds the
   * binding. It throws on the first absent id, so ids later in the order are never checked in that
   * call.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error code after it.
    // Only a run that passes every check reaches the return inside the block.
    missingId: {
      // id is assigned before each lookup so that, when a break happens, it still holds the id
      // that failed and the error below can name it.
      id = R.id.adView;
      // Finds the view with this id beneath rootView and returns it typed as the local variable's
      // class.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.baseFab;
      FloatingActionButton baseFab = ViewBindings.findChildViewById(rootView, id);
      if (baseFab == null) {
        break missingId;
      }

      id = R.id.btnGoPremiumVersion;
      AppCompatButton btnGoPremiumVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremiumVersion == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      AppCompatButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cbNumberLevel1;
      CheckBox cbNumberLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (cbNumberLevel1 == null) {
        break missingId;
      }

      id = R.id.cbNumberLevel2;
      CheckBox cbNumberLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (cbNumberLevel2 == null) {
        break missingId;
      }

      id = R.id.cbNumberLevel3;
      CheckBox cbNumberLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (cbNumberLevel3 == null) {
        break missingId;
      }

      id = R.id.cbNumberLevel4;
      CheckBox cbNumberLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (cbNumberLevel4 == null) {
        break missingId;
      }

      id = R.id.cbShuffle;
      CheckBox cbShuffle = ViewBindings.findChildViewById(rootView, id);
      if (cbShuffle == null) {
        break missingId;
      }

      id = R.id.fabBg;
      View fabBg = ViewBindings.findChildViewById(rootView, id);
      if (fabBg == null) {
        break missingId;
      }

      id = R.id.freakingTypeValue;
      TextView freakingTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (freakingTypeValue == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llRateApp;
      LinearLayout llRateApp = ViewBindings.findChildViewById(rootView, id);
      if (llRateApp == null) {
        break missingId;
      }

      id = R.id.llRemoveAds;
      LinearLayout llRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveAds == null) {
        break missingId;
      }

      id = R.id.llSendMail;
      LinearLayout llSendMail = ViewBindings.findChildViewById(rootView, id);
      if (llSendMail == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.quizTypeValue;
      TextView quizTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (quizTypeValue == null) {
        break missingId;
      }

      id = R.id.radioButtonFlashcard;
      RadioButton radioButtonFlashcard = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFlashcard == null) {
        break missingId;
      }

      id = R.id.radioButtonFreaking;
      RadioButton radioButtonFreaking = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreaking == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingEasy;
      RadioButton radioButtonFreakingEasy = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingEasy == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingMax;
      RadioButton radioButtonFreakingMax = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingMax == null) {
        break missingId;
      }

      id = R.id.radioButtonFreakingMedium;
      RadioButton radioButtonFreakingMedium = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFreakingMedium == null) {
        break missingId;
      }

      id = R.id.radioButtonQuiz;
      RadioButton radioButtonQuiz = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuiz == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizEasy;
      RadioButton radioButtonQuizEasy = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizEasy == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizMax;
      RadioButton radioButtonQuizMax = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizMax == null) {
        break missingId;
      }

      id = R.id.radioButtonQuizMedium;
      RadioButton radioButtonQuizMedium = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuizMedium == null) {
        break missingId;
      }

      id = R.id.radioGroupDifficultyFreaking;
      RadioGroup radioGroupDifficultyFreaking = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDifficultyFreaking == null) {
        break missingId;
      }

      id = R.id.radioGroupDifficultyQuiz;
      RadioGroup radioGroupDifficultyQuiz = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDifficultyQuiz == null) {
        break missingId;
      }

      id = R.id.radioGroupQuizOrFlashcardOrFreaking;
      RadioGroup radioGroupQuizOrFlashcardOrFreaking = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupQuizOrFlashcardOrFreaking == null) {
        break missingId;
      }

      id = R.id.titleDifficulty;
      TextView titleDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (titleDifficulty == null) {
        break missingId;
      }

      id = R.id.tvReference;
      FrameLayout tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded. The cast assumes the layout's root is
      // a RelativeLayout.
      return new FragmentMainBinding((RelativeLayout) rootView, adView, baseFab, btnGoPremiumVersion,
          btnPlay, cbNumberLevel1, cbNumberLevel2, cbNumberLevel3, cbNumberLevel4, cbShuffle, fabBg,
          freakingTypeValue, llAboutUs, llRateApp, llRemoveAds, llSendMail, llSetting, llType,
          quizTypeValue, radioButtonFlashcard, radioButtonFreaking, radioButtonFreakingEasy,
          radioButtonFreakingMax, radioButtonFreakingMedium, radioButtonQuiz, radioButtonQuizEasy,
          radioButtonQuizMax, radioButtonQuizMedium, radioGroupDifficultyFreaking,
          radioGroupDifficultyQuiz, radioGroupQuizOrFlashcardOrFreaking, titleDifficulty,
          tvReference);
    }
    // Example: if adView and baseFab are found but btnGoPremiumVersion is not, id still holds
    // R.id.btnGoPremiumVersion. getResourceName turns it into the package:id/btnGoPremiumVersion
    // form, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
