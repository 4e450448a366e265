/*
 * Binds the certification screen's views to fields of a CertificationActivity and sends their
 * clicks to its single onClick method, following ButterKnife's Unbinder contract. The constructor
 * looks up each view by resource ID in the source view, casts it to the field's declared type and
 * assigns it on the target. Clickable views also get a debouncing listener and are kept in this
 * class's view fields. unbind reverses all this in one pass: it nulls the target's fields,
 * detaches each listener and clears target, so a second call throws IllegalStateException.
 */
package com.alnelio.certificatiion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.SwitchView;

public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
  /**
   * This is set from construction until unbind, and unbind treats null here as a sign of a
   * repeated call.
   */
  protected T target;

  /**
   * Each view field below keeps a view that got a click listener, only so that unbind can detach
   * it. The target's own fields cannot do this, because some clickable views have no target field.
   */
  private View viewNextTextView;

  private View viewIdentityPhoto;

  private View viewIdentityPhotoHolder;

  private View viewArea;

  private View viewEnterpriseaArea;

  private View viewIdContraryPhotoHolder;

  private View viewIdContraryPhoto;

  private View viewBusinesslicenseRelativelayout;

  private View viewBusinessLicensePhoto;

  private View viewPlanePhotoHolder;

  private View viewPlaneAddIco;

  private View viewMap;

  private View viewEnterpriseaMap;

  private View viewAllUvaPhotoSample;

  /**
   * source must contain every ID used here. The views are resolved in order, and the first missing
   * one aborts binding with an exception, leaving the later fields unset.
   */
  public CertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the error raised if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.next_textView, "field 'mTvSubmit' and method 'onClick'");
    // castView checks the view against the field's class, and a mismatch fails with the same kind
    // of described error.
    target.mTvSubmit = Utils.castView(view, R.id.next_textView, "field 'mTvSubmit'", TextView.class);
    viewNextTextView = view;
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so a quick double tap on submit reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same target.onClick, which has to tell the views apart by the ID
        // of the view passed in.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need a field
    // but no click handling.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitle'", TextView.class);
    target.mEtServiceCapacity = Utils.findRequiredViewAsType(source, R.id.etServiceCapacity, "field 'mEtServiceCapacity'", EditText.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    target.mEtIdentityNumber = Utils.findRequiredViewAsType(source, R.id.etIdentityNumber, "field 'mEtIdentityNumber'", EditText.class);
    // The identity photo holder and, below it in this code, the identity photo image each get
    // their own listener, and onClick receives whichever view was tapped.
    view = Utils.findRequiredView(source, R.id.rlIdentityPhotoHolder, "field 'mRlIdentityPhotoHolder' and method 'onClick'");
    target.mRlIdentityPhotoHolder = Utils.castView(view, R.id.rlIdentityPhotoHolder, "field 'mRlIdentityPhotoHolder'", RelativeLayout.class);
    viewIdentityPhotoHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two switches are bound as fields only; no change listeners are attached to them here.
    target.mSwOwnsPlane = Utils.findRequiredViewAsType(source, R.id.swOwnsPlane, "field 'mSwOwnsPlane'", SwitchView.class);
    target.mSwOwnsWorkCar = Utils.findRequiredViewAsType(source, R.id.swOwnsWorkCar, "field 'mSwOwnsWorkCar'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.ivIdentityPhoto, "field 'mIvIdentityPhoto' and method 'onClick'");
    target.mIvIdentityPhoto = Utils.castView(view, R.id.ivIdentityPhoto, "field 'mIvIdentityPhoto'", ImageView.class);
    viewIdentityPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image is bound as a field with no click listener in this class.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mIvBack'", ImageView.class);
    // tvArea and tvEnterpriseaArea are both clickable and share the onClick entry point.
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'mTvArea' and method 'onClick'");
    target.mTvArea = Utils.castView(view, R.id.tvArea, "field 'mTvArea'", TextView.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnterpriseaArea, "field 'mTvEnterpriseaArea' and method 'onClick'");
    target.mTvEnterpriseaArea = Utils.castView(view, R.id.tvEnterpriseaArea, "field 'mTvEnterpriseaArea'", TextView.class);
    viewEnterpriseaArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The enterprise form inputs are bound as fields only, with no listeners.
    target.mEnterpriseFlyTeamName = Utils.findRequiredViewAsType(source, R.id.etEnterpriseFlyTeam, "field 'mEnterpriseFlyTeamName'", EditText.class);
    target.mEnterpriseLegalPerson = Utils.findRequiredViewAsType(source, R.id.etEnterpriseLegalPerson, "field 'mEnterpriseLegalPerson'", EditText.class);
    target.mEnterpriseLegalPersonIdCard = Utils.findRequiredViewAsType(source, R.id.etEnterpriseLegalPersonIdCard, "field 'mEnterpriseLegalPersonIdCard'", EditText.class);
    target.mEnterpriseLicense = Utils.findRequiredViewAsType(source, R.id.etEnterpriseLicense, "field 'mEnterpriseLicense'", EditText.class);
    target.mEnterpriseName = Utils.findRequiredViewAsType(source, R.id.etEnterpriseName, "field 'mEnterpriseName'", EditText.class);
    target.mEnterpriseTelePhone = Utils.findRequiredViewAsType(source, R.id.etEnterprisePhone, "field 'mEnterpriseTelePhone'", EditText.class);
    target.mEnterpriseCountFly = Utils.findRequiredViewAsType(source, R.id.etEnterpriseCountFly, "field 'mEnterpriseCountFly'", EditText.class);
    target.mEnterpriseViceCount = Utils.findRequiredViewAsType(source, R.id.etEnterpriseViceCount, "field 'mEnterpriseViceCount'", EditText.class);
    target.mEnterpriseUvaCount = Utils.findRequiredViewAsType(source, R.id.etEnterpriseUVACount, "field 'mEnterpriseUvaCount'", EditText.class);
    target.mEnterpriseCarCount = Utils.findRequiredViewAsType(source, R.id.etEnterpriseCarCount, "field 'mEnterpriseCarCount'", EditText.class);
    target.mEnterpriseServiceCapacity = Utils.findRequiredViewAsType(source, R.id.etEnterpriseServiceCapacity, "field 'mEnterpriseServiceCapacity'", EditText.class);
    target.mEnterpriseHistoryServiceArea = Utils.findRequiredViewAsType(source, R.id.etEnterpriseHistoryServiceArea, "field 'mEnterpriseHistoryServiceArea'", EditText.class);
    target.mEnterpriseaDetailAddress = Utils.findRequiredViewAsType(source, R.id.etEnterpriseaDetailAddress, "field 'mEnterpriseaDetailAddress'", EditText.class);
    target.mEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.etDetailAddress, "field 'mEtDetailAddress'", EditText.class);
    // The identity radio group and the two section layouts are bound as plain fields.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroupIdentity, "field 'mRadioGroup'", RadioGroup.class);
    target.mLlCerificationEnterprisea = Utils.findRequiredViewAsType(source, R.id.ll_cerification_enterprisea, "field 'mLlCerificationEnterprisea'", LinearLayout.class);
    target.mLlCerificationPersonal = Utils.findRequiredViewAsType(source, R.id.ll_cerification_personal, "field 'mLlCerificationPersonal'", LinearLayout.class);
    // Field names can differ from the resource IDs: for example, rlIdContraryPhotoHolder is
    // assigned to mIdContraryPhotoHolder, and the description string uses the field name.
    view = Utils.findRequiredView(source, R.id.rlIdContraryPhotoHolder, "field 'mIdContraryPhotoHolder' and method 'onClick'");
    target.mIdContraryPhotoHolder = Utils.castView(view, R.id.rlIdContraryPhotoHolder, "field 'mIdContraryPhotoHolder'", RelativeLayout.class);
    viewIdContraryPhotoHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdContraryPhoto, "field 'mIdContraryPhoto' and method 'onClick'");
    target.mIdContraryPhoto = Utils.castView(view, R.id.ivIdContraryPhoto, "field 'mIdContraryPhoto'", ImageView.class);
    viewIdContraryPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvIdCardTextHint = Utils.findRequiredViewAsType(source, R.id.photo_type_text, "field 'mTvIdCardTextHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBusinesslicenseRelativelayout, "field 'mBusinesslicenseRelativelayout' and method 'onClick'");
    target.mBusinesslicenseRelativelayout = Utils.castView(view, R.id.mBusinesslicenseRelativelayout, "field 'mBusinesslicenseRelativelayout'", RelativeLayout.class);
    viewBusinesslicenseRelativelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBusinessLicensePhoto, "field 'mBusinessLicensePhoto' and method 'onClick'");
    target.mBusinessLicensePhoto = Utils.castView(view, R.id.ivBusinessLicensePhoto, "field 'mBusinessLicensePhoto'", ImageView.class);
    viewBusinessLicensePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlBusinessLicensePhotoHolder is bound as a field only, unlike mBusinesslicenseRelativelayout
    // and mBusinessLicensePhoto, which are clickable.
    target.mBusinessLicensePhotoHolder = Utils.findRequiredViewAsType(source, R.id.rlBusinessLicensePhotoHolder, "field 'mBusinessLicensePhotoHolder'", RelativeLayout.class);
    // rlPlanePhoto is bound as a field only; the separate rlPlanePhotoHolder next is the clickable
    // one.
    target.mRlPlance = Utils.findRequiredViewAsType(source, R.id.rlPlanePhoto, "field 'mRlPlance'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlPlanePhotoHolder, "field 'mPlanePhotoHolder' and method 'onClick'");
    target.mPlanePhotoHolder = Utils.castView(view, R.id.rlPlanePhotoHolder, "field 'mPlanePhotoHolder'", RelativeLayout.class);
    viewPlanePhotoHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // plane_add_ico is stored in mPlaneLicensePhoto and is clickable.
    view = Utils.findRequiredView(source, R.id.plane_add_ico, "field 'mPlaneLicensePhoto' and method 'onClick'");
    target.mPlaneLicensePhoto = Utils.castView(view, R.id.plane_add_ico, "field 'mPlaneLicensePhoto'", ImageView.class);
    viewPlaneAddIco = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three views are bound for clicks only. No target field is set for them, so the view
    // fields here are their only references in this class.
    view = Utils.findRequiredView(source, R.id.ivMap, "method 'onClick'");
    viewMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEnterpriseaMap, "method 'onClick'");
    viewEnterpriseaMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_uva_photo_sample, "method 'onClick'");
    viewAllUvaPhotoSample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call this once, when the views are no longer needed. The listener views are used without null
   * checks, which holds because a constructor that finished normally set all fourteen.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each bound field of the target is nulled, so the activity keeps no view references from this
    // binding after unbinding.
    target.mTvSubmit = null;
    target.mTvTitle = null;
    target.mEtServiceCapacity = null;
    target.mEtUserName = null;
    target.mEtIdentityNumber = null;
    target.mRlIdentityPhotoHolder = null;
    target.mSwOwnsPlane = null;
    target.mSwOwnsWorkCar = null;
    target.mIvIdentityPhoto = null;
    target.mIvBack = null;
    target.mTvArea = null;
    target.mTvEnterpriseaArea = null;
    target.mEnterpriseFlyTeamName = null;
    target.mEnterpriseLegalPerson = null;
    target.mEnterpriseLegalPersonIdCard = null;
    target.mEnterpriseLicense = null;
    target.mEnterpriseName = null;
    target.mEnterpriseTelePhone = null;
    target.mEnterpriseCountFly = null;
    target.mEnterpriseViceCount = null;
    target.mEnterpriseUvaCount = null;
    target.mEnterpriseCarCount = null;
    target.mEnterpriseServiceCapacity = null;
    target.mEnterpriseHistoryServiceArea = null;
    target.mEnterpriseaDetailAddress = null;
    target.mEtDetailAddress = null;
    target.mRadioGroup = null;
    target.mLlCerificationEnterprisea = null;
    target.mLlCerificationPersonal = null;
    target.mIdContraryPhotoHolder = null;
    target.mIdContraryPhoto = null;
    target.mTvIdCardTextHint = null;
    target.mBusinesslicenseRelativelayout = null;
    target.mBusinessLicensePhoto = null;
    target.mBusinessLicensePhotoHolder = null;
    target.mRlPlance = null;
    target.mPlanePhotoHolder = null;
    target.mPlaneLicensePhoto = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the target.
    viewNextTextView.setOnClickListener(null);
    viewNextTextView = null;
    viewIdentityPhotoHolder.setOnClickListener(null);
    viewIdentityPhotoHolder = null;
    viewIdentityPhoto.setOnClickListener(null);
    viewIdentityPhoto = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewEnterpriseaArea.setOnClickListener(null);
    viewEnterpriseaArea = null;
    viewIdContraryPhotoHolder.setOnClickListener(null);
    viewIdContraryPhotoHolder = null;
    viewIdContraryPhoto.setOnClickListener(null);
    viewIdContraryPhoto = null;
    viewBusinesslicenseRelativelayout.setOnClickListener(null);
    viewBusinesslicenseRelativelayout = null;
    viewBusinessLicensePhoto.setOnClickListener(null);
    viewBusinessLicensePhoto = null;
    viewPlanePhotoHolder.setOnClickListener(null);
    viewPlanePhotoHolder = null;
    viewPlaneAddIco.setOnClickListener(null);
    viewPlaneAddIco = null;
    viewMap.setOnClickListener(null);
    viewMap = null;
    viewEnterpriseaMap.setOnClickListener(null);
    viewEnterpriseaMap = null;
    viewAllUvaPhotoSample.setOnClickListener(null);
    viewAllUvaPhotoSample = null;

    // Clearing target last marks this binding as used up for the check at the top.
    this.target = null;
  }
}
