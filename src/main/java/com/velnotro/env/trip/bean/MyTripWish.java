package com.velnotro.env.trip.bean;

import com.velnotro.env.bean.Scenic;

/**
 * A wish (collected scenic spot) of the user.
 */
public class MyTripWish {

	/**
	 * The wished scenic spot; null until it is set.
	 */
	private Scenic collection;

	public MyTripWish() {
	}

	public Scenic getCollection() {
		return collection;
	}

	public void setCollection(Scenic collection) {
		this.collection = collection;
	}

}
