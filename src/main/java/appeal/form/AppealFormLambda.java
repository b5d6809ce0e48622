/*
 * Handles one single-argument callback of the appeal details screen, picked by $arity: refreshing
 * an appeal, confirming deletion, sending a picked file, or opening an attached file. Each case
 * returns Unit. Any Throwable, including checked IOExceptions from opening or closing the file
 * stream, is rethrown unchanged through sneakyThrow, so D needs no throws clause.
 */
package appeal.form;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.fcm.LambdaDispatcher;

import app.model.File;

import appeals.AppealItem;

import com.google.android.gms.internal.measurement.d5_2;

import kotlin.Unit;

import dialogs.AlertDialogHelper;

import dispatch.ActionDispatcher;

import editing.SendFileAction;

import r2.AppealsInteractor;

import java.io.InputStream;

import mapper.AppealPresentationMapper;

import cybenex.MessageFilePresentationModel;

import themes.Theme;

import ui.tabs.load.MappingFunction;

import callbacks.ActionCallback;

public final class AppealFormLambda implements qh.b_2 {

	public final int $arity;
	public final AppealDetailsFragment $view;

	public AppealFormLambda(AppealDetailsFragment appealDetailsFragment, int i) {
		this.$arity = i;
		this.$view = appealDetailsFragment;
	}

	@Override
	public final Object D(Object obj) {
		try {
			int i = this.$arity;
			AppealDetailsFragment appealDetailsFragment = this.$view;
			kotlin.Unit unit = Unit.INSTANCE;
			switch (i) {
				case 0: {
					AppealItem appealItem = (AppealItem) obj;
					AppealFormPresenter presenter = appealDetailsFragment.getPresenter();
					long id = appealItem.id;
					// The refresh only proceeds when the presenter's current state passes this
					// check against 4 and 2; otherwise the call does nothing.
					if (d5_2.D(new Integer[]{4, 2}).contains(presenter.state)) {
						int state = presenter.state;
						// Maps state 2 to 3 and state 4 to 5, and anything else to 0;
						// AppealSubmitCallback case 0 undoes this on error, turning 3 back into 2
						// and 5 back into 4.
						presenter.updateState(state != 2 ? state != 4 ? 0 : 5 : 3);
						AppealsInteractor interactor = presenter.appealsUseCase;
						// Uses the same fetch and mapping chain as loadAppeal. Success goes to
						// AppealSubmitCallback case 8, the default branch, which stores and shows
						// the details.
						tg.MappedObservable mapped = interactor.wrapObservable(interactor.wrapCompletable(interactor.appealsRepository.getDetailsAppeal(id)));
						MappingFunction mappingFunction = new MappingFunction(1, presenter.presentationMapper, AppealPresentationMapper.class, "mapDetailsAppealToPresentationModel",
								"mapDetailsAppealToPresentationModel(Lapp/selratra/ru/selratra/domain/models/appeals/view/DetailsAppeal;)Lapp/selratra/ru/selratra/presentation/ui/fragments/appeals_and_request/appeals/view/models/DetailsAppealPresentationModel;",
								0, 0, 15);
						ActionDispatcher subject = new ActionDispatcher(14, mappingFunction);
						// Errors go to AppealSubmitCallback case 0, which rolls back the state
						// before calling onBaseError.
						presenter.safeSubscribe(new tg.MappedObservable(mapped, subject, 1), new AppealSubmitCallback(presenter, 8), new AppealSubmitCallback(presenter, 0));
					}
					return unit;
				}
				case 1: {
					Context context = appealDetailsFragment.requireContext();
					AppealItem appealItem = appealDetailsFragment.getDetailsArgs();
					// When there is no details item the dialog is still shown, with null passed as
					// the format argument for the appeal number.
					String message = appealDetailsFragment.getString(R.string.appeals_delete_message, appealItem != null ? Long.valueOf(appealItem.number) : null);
					Theme theme = appealDetailsFragment.getTheme();
					String cancel = appealDetailsFragment.getString(R.string.cancel);
					String delete = appealDetailsFragment.getString(R.string.delete);
					// The LambdaDispatcher built from this fragment is passed right after the
					// delete label.
					AlertDialogHelper.showAlert(context, null, message, theme, false, null, null, null, cancel, null, delete, new LambdaDispatcher(12, appealDetailsFragment), 376);
					return unit;
				}
				case 2: {
					Uri uri = (Uri) obj;
					AppealDetailsFragment fragment = this.$view;
					// files over the size limit are rejected with a toast
					if (com.bumptech.glide.c_2.c(fragment.requireContext(), uri)) {
						String name = com.bumptech.glide.c_2.w(fragment.requireContext(), uri);
						String type = fragment.requireContext().getContentResolver().getType(uri);
						// Without a MIME type from the content resolver, nothing is sent and no
						// message is shown.
						if (type != null) {
							InputStream stream = fragment.requireContext().getContentResolver().openInputStream(uri);
							// openInputStream may return null, in which case the file is skipped
							// without any message.
							if (stream != null) {
								byte[] bytes;
								// The finally block closes the stream even when reading throws,
								// and that exception then reaches sneakyThrow.
								try {
									bytes = com.bumptech.glide.c_2.v(stream);
								} finally {
									stream.close();
								}
								// The upload goes through runWithInternet, with name, MIME type
								// and bytes captured in SendFileAction case 2.
								fragment.runWithInternet(new SendFileAction(fragment, name, type, bytes, 2));
							}
						}
					} else {
						Toast.makeText(fragment.requireContext(), R.string.file_max_size, 0).show();
					}
					return unit;
				}
				default: {
					File file = (File) obj;
					// Every field except the second, which is an empty string, is copied straight
					// from the File.
					MessageFilePresentationModel fileModel = new MessageFilePresentationModel(file.id, "", file.title, file.size, file.extensions, file.url);
					// Hands the file model to ActionCallback case 2, run through runWithInternet.
					appealDetailsFragment.runWithInternet(new ActionCallback(appealDetailsFragment, 2, fileModel));
					return unit;
				}
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	/**
	 * The cast to T is erased at run time, so checked exceptions leave unwrapped through a method
	 * with no throws clause.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
