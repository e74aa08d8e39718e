/*
 * Shared base for the direct card entry screens. It inflates the card edit layout, wires up the
 * avatar picker, and turns the typed fields into a Card that each subclass handles through
 * saveCard. Subclasses read their arguments before calling super.onCreateView, because
 * onViewCreated here runs initFields, which a subclass may override to use that state. The
 * presenter reports problems through the input...Toast callbacks, which mark single fields.
 * avatarPath is the one piece of state carried between the picker result, the edit popup and
 * submitCard.
 */
package kr.co.lantadex.ui.cards.card.create.direct;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.CardEditBinding;
import kr.co.lantadex.data.entity.Name;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.photo.request.ResourceRequest;
import kr.co.lantadex.util.AvatarUtil;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.decoration.ToolbarUtils;
import kr.co.lantadex.util.text.StringUtils;

public abstract class BaseDirectRegisterFragment extends BaseFragment implements DirectRegisterPresenter.DirectRegisterView {
  protected DirectRegisterPresenter presenter;
  protected RequestManager imageLoader;
  RxPermissions rxPermissions;
  protected CardEditBinding binding;
  protected String avatarPath;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    // Inflated without attaching to the container; the root is returned below and the framework
    // attaches it.
    binding = CardEditBinding.inflate(inflater, container, false);
    setupToolbar(binding.getRoot());

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Order matters: initFields runs after the views are configured, and clearAvatar later reuses
    // it to reset the avatar image.
    initViews();
    setAvatarClickListener();
    initFields();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Whatever AvatarUtil returns replaces avatarPath, so the avatar written by submitCard follows
    // the last picker result.
    avatarPath = AvatarUtil.onActivityResult(this, imageLoader, binding.imgAvatar, requestCode, resultCode, data);
  }

  @Override
  public void setDefaultToolbar() {
    super.setDefaultToolbar();
    setToolbarTitle(R.string.word_direct_register);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so the view tree is not held past the view's lifetime; any binding access after this
    // point fails.
    binding = null;
  }

  private void initViews() {
    binding.boxNameSort.setVisibility(View.GONE);
    binding.boxCompanySort.setVisibility(View.GONE);
    // bringToFront raises the email box above its siblings in the drawing order of their shared
    // parent.
    binding.boxEmail.bringToFront();
  }

  protected void initFields() {
    new ResourceRequest(R.drawable.img_profile_noimage).render(binding.imgAvatar);
  }

  protected void submitCard() {
    // The trimmed and space-stripped values are written back into the inputs before being read.
    // The card and any field error then refer to the text the user sees; for example "  abc  "
    // becomes "abc" in the name input.
    binding.inputName.setText(binding.inputName.getText().trim());
    binding.inputEmail.setText(StringUtils.removeSpace(binding.inputEmail.getText()));
    Card card = new Card();
    CardData data = card.getData();

    data.setName(new Name(binding.inputName.getText()));
    data.setCompany(binding.inputCompany.getText());
    data.setDepartment(binding.inputDepartment.getText());
    data.setPosition(binding.inputPosition.getText());
    data.setEmail(binding.inputEmail.getText());
    data.getAddress().setDefaultAddress(binding.inputAddress.getText());
    data.getAddress().setDetailAddress(binding.inputAddressDetail.getText());
    data.getMobile().setNormalizedNumber(binding.inputPhone.getText());
    data.getTel().setNormalizedNumber(binding.inputTel.getText());
    data.getFax().setNormalizedNumber(binding.inputFax.getText());

    // Sort keys are set only when their input is non-empty, so a blank input leaves whatever
    // CardData holds by default.
    if (!StringUtils.isEmpty(binding.inputNameSort.getText())) {
      data.setNameSort(binding.inputNameSort.getText());
    }

    if (!StringUtils.isEmpty(binding.inputCompanySort.getText())) {
      data.setCompanySort(binding.inputCompanySort.getText());
    }

    // avatarPath is null when no image was picked or when the avatar was cleared through the
    // popup.
    card.getImage().getAvatar().setOriginal(avatarPath);
    saveCard(card);
  }

  /**
   * Each subclass decides what a submitted card leads to: handing it back to the caller,
   * registering it against a request, or opening a confirm screen.
   */
  abstract void saveCard(Card card);

  private void setAvatarClickListener() {
    binding.boxAvatar.setOnClickListener(v -> showAvatarPopup(v));
  }

  private void showAvatarPopup(View view) {
    // The popup is told whether an avatar exists; its clear action resets avatarPath and redraws
    // the default image through initFields.
    boolean isExistAvatar = !StringUtils.isEmpty(avatarPath);
    AvatarUtil.showEditPopup(this, binding.boxAvatar, false, null, isExistAvatar, () -> clearAvatar());
  }

  private void clearAvatar() {
    avatarPath = null;
    initFields();
  }

  @Override
  public void offView() {
    super.offView();

    // offView disables the toolbar menu and hides the keyboard; onView turns the menu back on.
    ToolbarUtils.setEnableToolbarMenu(getToolbar(), false);
    KeyboardUtils.hideKeyboard(activity);
  }

  @Override
  public void onView() {
    super.onView();

    ToolbarUtils.setEnableToolbarMenu(getToolbar(), true);
  }

  @Override
  public void inputNameToast(int errorMessageId) {
    // Each of these callbacks shows the given string resource as an error on the matching input,
    // not as a toast.
    binding.inputName.setError(getString(errorMessageId));
  }

  @Override
  public void inputEmailToast(int errorMessageId) {
    binding.inputEmail.setError(getString(errorMessageId));
  }

  @Override
  public void inputPositionToast(int errorMessageId) {
    binding.inputPosition.setError(getString(errorMessageId));
  }

  @Override
  public void inputCompanyToast(int errorMessageId) {
    binding.inputCompany.setError(getString(errorMessageId));
  }

  @Override
  public void inputDepartmentToast(int errorMessageId) {
    binding.inputDepartment.setError(getString(errorMessageId));
  }

  @Override
  public void inputAddressToast(int errorMessageId) {
    binding.inputAddress.setError(getString(errorMessageId));
  }

  @Override
  public void inputAddressDetailToast(int errorMessageId) {
    binding.inputAddressDetail.setError(getString(errorMessageId));
  }
}
