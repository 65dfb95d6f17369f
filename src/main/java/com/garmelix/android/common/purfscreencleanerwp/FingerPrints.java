/*
 * Keeps one shared, thread-safe first-in-first-out queue of FingerPrint objects, appended at the
 * tail and read or removed at the head, plus a cleaned flag.
 */
package com.garmelix.android.common.purfscreencleanerwp;

import java.util.concurrent.ConcurrentLinkedQueue;

public class FingerPrints {
	public static final int MAX_FINGER_NUM=50;

	/**
	 * Created eagerly at class load, so getInstance never returns null.
	 */
	private static FingerPrints instance = new FingerPrints();

	private ConcurrentLinkedQueue<FingerPrint> fpQueue=null;

	private boolean fingerAlreadyCleaned=false;


	private FingerPrints() {
		fpQueue=new ConcurrentLinkedQueue<FingerPrint>();
	}

	public Object[] get() {
		return fpQueue.toArray();
	}

	public ConcurrentLinkedQueue<FingerPrint> getFpQueue(){
		return fpQueue;
	}

	public FingerPrint getFirstFingerPrint(){
		return fpQueue.peek();
	}

	/**
	 * Removes and returns the head, or null when the queue is empty.
	 */
	public FingerPrint clearFingerPrint(){
		return fpQueue.poll();
	}

	public void addFingerprint(FingerPrint fp){
		fpQueue.add(fp);
	}

	public int size(){
		return fpQueue.size();
	}

	public static FingerPrints getInstance(){
		return instance;
	}

	public boolean isFingerAlreadyCleaned() {
		return fingerAlreadyCleaned;
	}

	public void setFingerAlreadyCleaned(boolean fingerAlreadyCleaned) {
		this.fingerAlreadyCleaned = fingerAlreadyCleaned;
	}

}
