package com.zenrerel.layouthelper.widget;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Date;

public class DatePicker extends EditText {

	private Activity _activity;
	private Runnable _changedListener;
	private int _year =-1;
	private int _month=-1;
	private int _day=-1;
	/**
	 * The dialog gives a zero-based month, so _month holds 0 for January.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		
		@Override
		public void onDateSet(android.widget.DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// store the changes into the class variables
            _year = year;
            _month = monthOfYear;
            _day = dayOfMonth;
            
            // update the EditText box view
            updateDisplay();
		}
	};

	public DatePicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public DatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DatePicker(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		
		// Field initializers run before this, so _year is always -1 here and today's date is
		// always seeded.
		if (context == null || _year == -1) {
			
			 final Calendar c = Calendar.getInstance();
			// store the current year, month and date into the class variables
	    	_year = c.get(Calendar.YEAR);
	    	_month = c.get(Calendar.MONTH);
	    	_day = c.get(Calendar.DAY_OF_MONTH);
	    	
		}
    	
	    // disable keyboard input; the date is chosen through the dialog
	    this.setInputType(InputType.TYPE_NULL);
	    
	    // define the onclick listener for the control view
	    this.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// open the Dialog when view is clicked
                showDatePickerDialog();
			}
		});
	        
	    // update the date label text with today's date
	    updateDisplay();
	}
	
	public void setActivity(Activity activity) {
		_activity = activity;
	}
	
	public String getDate(String format) {
		String strDay;
		String strMonth;
		String strYear;
		
		if (_day > 9)
			strDay = String.valueOf(_day);
		else
			strDay = "0" + String.valueOf(_day);
		
		if (_day > 9)
			strDay = String.valueOf(_day);
		else
			strDay = "0" + String.valueOf(_day);

		// Month is stored zero-based, so 0..11 becomes "01".."12".
		if (_month + 1 > 9) {
			strMonth = String.valueOf(_month + 1);
		} else {
			strMonth = "0" + String.valueOf(_month + 1);
		}
		
		strYear = String.valueOf(_year);
		
		// The pattern is lower-cased first, so "DD-MM-YYYY" also works; day 5 with _month 2 gives
		// "05" and "03".
		return format.toLowerCase().replace("dd", strDay).replace("mm", strMonth).replace("yyyy", strYear);
	}
	
	public Date getDate() {
		// Date counts years from 1900 and months from zero, matching _month.
		return new Date(_year - 1900, _month, _day);
	}
	
	public void onDateChange(Runnable changedListener) {
		_changedListener = changedListener;
	}
	
    // Open the Dialog window when onclick
    public void showDatePickerDialog() {
    	
		try {
			// setActivity must be called first; any failure here is only printed, so the click
			// then does nothing.
			DatePickerDialog d = new DatePickerDialog(_activity, mDateSetListener, _year, _month, _day);
			d.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
    private void updateDisplay() {
        // set the current date into the Edit box
        this.setText(new StringBuilder().append(_day).append("-").append(_month+1).append("-").append(_year).append(" "));
        
        if (this._changedListener != null) {
        	_changedListener.run();
        }
    }

}
