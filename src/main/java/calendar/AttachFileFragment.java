package calendar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.dispatch.ActionDispatcher;
import app.selratra.parcel.SwitchTask;
import app.selratra.ru.selratra.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Bottom sheet offering the attachment sources (camera photo, picked file). It stays open while
 * the chosen source runs (see InputHandler) and hands the resulting Uri to onAttached.
 */
public class AttachFileFragment extends SelectingItemFragment {
    /** Request code of the system file picker. */
    private static final int REQUEST_FILE = 1;
    /** Request code of the camera capture that SwitchTask kind 23 starts. */
    private static final int REQUEST_PHOTO = 2;

    /** Index of the source last chosen; -1 when the tapped item matched none. */
    public int pendingAction = -1;
    /** Where SwitchTask kind 23 stores the Uri the camera writes the photo to. */
    private final Ref.ObjectRef photoUri = new Ref.ObjectRef();
    private final Function1 onAttached;

    public AttachFileFragment() {
        this(uri -> Unit.INSTANCE);
    }

    public AttachFileFragment(Function1 onAttached) {
        super();
        this.onAttached = onAttached;
    }

    /** The sources, in the order launchAttachment reads their index: photo first, then file. */
    @Override
    public ArrayList<ActionItem> createItemList() {
        ArrayList<ActionItem> items = new ArrayList<>();
        items.add(new ActionItem(getString(R.string.attach_take_photo), false, null, "photo", 0));
        items.add(new ActionItem(getString(R.string.attach_choose_file), false, null, "file", 0));
        return items;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A tapped item is looked up by id in this list, stored in pendingAction and launched
        // (ActionDispatcher kind 24).
        onSelectAction = new ActionDispatcher(createItemList(), 24, this);
        super.onViewCreated(view, savedInstanceState);
    }

    /** Starts the source at index: 0 the camera, 1 the file picker; other indexes do nothing. */
    public void launchAttachment(int index) {
        if (index == 0) {
            new SwitchTask(photoUri, 23, this).invoke();
        } else if (index == 1) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_FILE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = null;
        if (requestCode == REQUEST_PHOTO) {
            uri = (Uri) photoUri.element;
        } else if (requestCode == REQUEST_FILE && data != null) {
            uri = data.getData();
        }
        // Only a delivered attachment closes the sheet.
        if (uri != null) {
            onAttached.invoke(uri);
            dismissAllowingStateLoss();
        }
    }
}
