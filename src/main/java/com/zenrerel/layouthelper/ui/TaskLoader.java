/*
 * Shows a modal progress dialog on the given activity while an AsyncTask runs and dismisses it
 * when the task finishes; the background step itself returns null.
 */
package com.zenrerel.layouthelper.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

public class TaskLoader extends AsyncTask<Void, Void, String> {

	private Activity _activity;
	private String _title;
	private String _message;
	private ProgressDialog progressDialog = null;
	
	public TaskLoader(Activity activity, String title, String message) {
		_activity = activity;
		_title = title;
		_message = message;
	}
	
	public TaskLoader(Activity activity) {
		this(activity, "", "Procesando...");
	}
	
	 @Override
	 protected void onPreExecute() {
		 // An empty message shows no dialog, so progressDialog stays null and onPostExecute skips
		 // dismiss.
		 if (_message.equals("") == false) {
			 progressDialog =  ProgressDialog.show(_activity, _title, _message);
		 }
	 }

	@Override
	protected String doInBackground(Void... params) {
		return null;
	}
	
	@Override
	protected void onPostExecute(String result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
