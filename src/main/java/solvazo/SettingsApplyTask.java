package solvazo;

import unnamed.BackgroundTask;

class SettingsApplyTask extends BackgroundTask<String, Void> {
    final LoadPhotosWorker outer;

    @Override
    protected String doInBackground() {
        // the reloaded photos take the reference points of the project settings again
        this.outer.owner.app.applyPhotoSettingsFile(this.outer.photos);
        return "";
    }

    SettingsApplyTask(LoadPhotosWorker outer, String title, String message, boolean canBeCancelled) {
        super(title, message, canBeCancelled);
        this.outer = outer;
    }
}
