/*
 * Receives results of the presenter's Rx requests; each $arity is one success or error handler
 * that first sets the presenter's state, then updates the view, skipping view work whenever
 * getView() returns null. Success cases 1, 5 and the default store the mapped details on the
 * presenter and show them. Case 1 also schedules a delayed action and clears the comment input,
 * while case 2 puts the saved InputState back into it. Any exception inside a handler is rethrown
 * unchecked through sneakyThrow.
 */
package appeal.form;

import app.files.model.FilePresentationModel;

import app.model.File;
import app.model.FileUploaded;

import app.ui.helpers.UiExtensionsKt;

import app.ui.list2.ViewActionRunnable;

import kotlin.Unit;

import java.util.List;

import kk.u_2;

import org.json.JSONException;
import org.json.JSONObject;

import cybenex.DetailsAppealPresentationModel;

import ru.selratra.sdk.uikit.view.CommentInputView;

public final class AppealSubmitCallback implements qh.b_2 {

	public final int $arity;
	/**
	 * The presenter whose state, details and inputState these cases update.
	 */
	public final AppealFormPresenter this$0;

	public AppealSubmitCallback(AppealFormPresenter appealFormPresenter, int i) {
		this.$arity = i;
		this.this$0 = appealFormPresenter;
	}

	@Override
	public final Object D(Object obj) {
		try {
			int i = this.$arity;
			AppealFormPresenter appealFormPresenter = this.this$0;
			kotlin.Unit unit = Unit.INSTANCE;
			switch (i) {
				case 0:
					Throwable th = (Throwable) obj;
					int i2 = appealFormPresenter.state;
					// Undoes AppealFormLambda case 0: 3 returns to 2, 5 returns to 4, and any
					// other state becomes 0, which updateState does not render.
					appealFormPresenter.updateState(i2 != 3 ? i2 != 5 ? 0 : 4 : 2);
					appealFormPresenter.onBaseError(th);
					break;
				case 1:
					DetailsAppealPresentationModel appealInfo = (DetailsAppealPresentationModel) obj;
					appealFormPresenter.updateState(4);
					appealFormPresenter.details = appealInfo;
					AppealDetailsFragment view = (AppealDetailsFragment) appealFormPresenter.getView();
					if (view != null) {
						view.showDetailsAppeal(appealInfo);
					}

					AppealDetailsFragment view2 = (AppealDetailsFragment) appealFormPresenter.getView();
					if (view2 != null) {
						// Runs ViewActionRunnable case 5 with the fragment 500 ms later, posted on
						// the scroll view.
						view2.binding.contentNestedScrollView.postDelayed(new ViewActionRunnable(5, view2), 500L);
					}

					AppealDetailsFragment view3 = (AppealDetailsFragment) appealFormPresenter.getView();
					if (view3 != null) {
						// Empties the shared InputState, hides the attachment group (8 is
						// View.GONE) and then animates the input container.
						InputState inputState2 = view3.getPresenter().inputState;
						inputState2.messageText = "";
						inputState2.files.clear();
						CommentInputView commentInput = view3.binding.commentInputView;
						commentInput.getGroupFileAttachment().setVisibility(8);
						UiExtensionsKt.setVisibilityInvisibleAnimated(
								commentInput.getContainerInput(), true, true);
					}
					break;
				case 2:
					Throwable th2 = (Throwable) obj;
					appealFormPresenter.updateState(4);
					if (th2 instanceof JSONException) {
						String errors = th2.getMessage();
						// The exception message must parse as JSON with an errors object; only the
						// value under its first key is shown, and an empty errors object makes
						// next() throw, which sneakyThrow passes on.
						JSONObject jsonErrors = new JSONObject(errors);
						String key = (String) jsonErrors.getJSONObject("errors").keys()
								.next();
						AppealDetailsFragment view4 = (AppealDetailsFragment) appealFormPresenter.getView();
						if (view4 != null) {
							JSONObject jSONObject = jsonErrors.getJSONObject("errors");
							String string = jSONObject.getString(key);
							rh.i_2.j(view4, u_2.a0(u_2.a0(u_2.a0(string, "\"", ""), "[", ""), "]", ""), null, null, null, 253);
						}
					} else {
						appealFormPresenter.onBaseError(th2);
					}
					AppealDetailsFragment view5 = (AppealDetailsFragment) appealFormPresenter.getView();
					if (view5 != null) {
						InputState inputState = view5.getPresenter().inputState;
						// put the unsent files and text back into the input
						for (File fileFromBackend : (List<File>) inputState.files) {
							long j2 = fileFromBackend.id;
							String str = fileFromBackend.extensions;
							String str2 = fileFromBackend.title;
							// When u_2.f0 gives null, the size in FileUploaded falls back to 0.
							Long longOrNull = u_2.f0(fileFromBackend.size);
							// The title is passed in three positions, while id and extensions come
							// straight from the File.
							FileUploaded fileUploaded22 = new FileUploaded(j2, str, str2, str2, str2, longOrNull != null ? longOrNull.longValue() : 0L);
							view5.binding.commentInputView.addAttachment(fileUploaded22, view5.getTheme());
						}
						view5.binding.commentInputView.setText(inputState.messageText);
						CommentInputView commentInput3 = view5.binding.commentInputView;
						// The attachment group is shown (0) only when restored files exist,
						// otherwise hidden (8).
						commentInput3.getGroupFileAttachment().setVisibility(((List<File>) inputState.files).isEmpty() ? 8 : 0);
						UiExtensionsKt.setVisibilityInvisibleAnimated(
								commentInput3.getContainerInput(), true, true);
					}
					break;
				case 3:
					FilePresentationModel filePresentationModel = (FilePresentationModel) obj;
					appealFormPresenter.updateState(4);
					AppealDetailsFragment view6 = (AppealDetailsFragment) appealFormPresenter.getView();
					if (view6 != null) {
						long id = filePresentationModel.fileId;
						String extensions = filePresentationModel.ext;
						String title = filePresentationModel.title;
						String size = filePresentationModel.size;
						Long sizeOrNull = u_2.f0(size);
						// Turns the uploaded file model into an attachment, with the same
						// null-to-0 size fallback as case 2.
						FileUploaded fileUploaded = new FileUploaded(id, extensions, title, title, title, sizeOrNull != null ? sizeOrNull.longValue() : 0L);
						// The unparsed size string is also stored in clientId.
						fileUploaded.clientId = size;
						view6.binding.commentInputView.addAttachment(fileUploaded, view6.getTheme());
					}
					break;
				case 4:
					Throwable th3 = (Throwable) obj;
					// Cases 4 and 7 behave the same: back to state 4, then onBaseError.
					appealFormPresenter.updateState(4);
					appealFormPresenter.onBaseError(th3);
					break;
				case 5:
					DetailsAppealPresentationModel appealInfo2 = (DetailsAppealPresentationModel) obj;
					appealFormPresenter.updateState(4);
					appealFormPresenter.details = appealInfo2;
					AppealDetailsFragment view7 = (AppealDetailsFragment) appealFormPresenter.getView();
					if (view7 != null) {
						view7.showDetailsAppeal(appealInfo2);
					}
					break;
				case 6:
					Throwable th4 = (Throwable) obj;
					// A failed load leaves state 2, one of the two states from which
					// AppealFormLambda case 0 allows a refresh.
					appealFormPresenter.updateState(2);
					appealFormPresenter.onBaseError(th4);
					break;
				case 7:
					Throwable th5 = (Throwable) obj;
					appealFormPresenter.updateState(4);
					appealFormPresenter.onBaseError(th5);
					break;
				default:
					// The default branch, reached by case 8 and any higher value, matches case 5
					// and serves as AppealFormLambda case 0's success handler.
					DetailsAppealPresentationModel appealInfo3 = (DetailsAppealPresentationModel) obj;
					appealFormPresenter.updateState(4);
					appealFormPresenter.details = appealInfo3;
					AppealDetailsFragment view8 = (AppealDetailsFragment) appealFormPresenter.getView();
					if (view8 != null) {
						view8.showDetailsAppeal(appealInfo3);
					}
					break;
			}
			return unit;
		} catch (Throwable th6) {
			throw sneakyThrow(th6);
		}
	}

	/**
	 * The cast to T is erased, so checked exceptions pass through unwrapped.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
