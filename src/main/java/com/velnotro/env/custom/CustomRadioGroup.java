package com.velnotro.env.custom;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps radio buttons that sit in different layouts mutually exclusive, as a RadioGroup does for
 * its direct children: checking one button unchecks the others. Buttons are known by an id.
 */
public class CustomRadioGroup {

	private final Map<Integer, RadioButton> buttons = new LinkedHashMap<Integer, RadioButton>();
	private CustomRadioGroupOnCheckedChangeListener listener;

	public interface CustomRadioGroupOnCheckedChangeListener {
		void OnCheckedChange(Integer id, boolean isChecked);
	}

	public void addRadioButton(final Integer id, RadioButton button) {
		buttons.put(id, button);
		button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					uncheckOthers(id);
				}
				if (listener != null) {
					listener.OnCheckedChange(id, isChecked);
				}
			}
		});
	}

	/**
	 * Checks the button added under id; the others are unchecked.
	 */
	public void setChecked(int id) {
		RadioButton button = buttons.get(id);
		if (button != null) {
			button.setChecked(true);
			uncheckOthers(id);
		}
	}

	public void setCustomRadioGroupOnCheckedChangeListener(CustomRadioGroupOnCheckedChangeListener listener) {
		this.listener = listener;
	}

	private void uncheckOthers(Integer id) {
		for (Map.Entry<Integer, RadioButton> entry : buttons.entrySet()) {
			if (!entry.getKey().equals(id) && entry.getValue().isChecked()) {
				entry.getValue().setChecked(false);
			}
		}
	}
}
