package solvazo;

import java.util.ArrayList;

import solvazo.photo.PhotoList;

/**
 * The values of a sequence's photos as they were before an edit began, so that the edit can be
 * kept (commit) or taken back (revert).
 */
public class EditHistory {

    private PhotoList photos;
    private final ArrayList<Object[]> saved = new ArrayList<>();

    public void begin(PhotoList photos) {
        saved.clear();
        this.photos = photos;
        if (photos == null) {
            return;
        }
        for (int i = 0; i < photos.size(); i++) {
            Object[] values = photos.get(i) == null ? null : photos.get(i).getValues();
            saved.add(values == null ? null : values.clone());
        }
    }

    public boolean isOpen() {
        return photos != null;
    }

    public void commit() {
        photos = null;
        saved.clear();
    }

    public boolean revert() {
        if (photos == null) {
            return false;
        }
        for (int i = 0; i < photos.size() && i < saved.size(); i++) {
            if (photos.get(i) != null && saved.get(i) != null) {
                photos.get(i).setValues(saved.get(i).clone());
            }
        }
        commit();
        return true;
    }
}
