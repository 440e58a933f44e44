/*
 * Immutable record of an id with the remote and local paths it was given. Each getter returns its
 * constructor argument unchanged.
 */
package com.meldelix.wfframework.appmodel;

class RemoteContentResult {
	
	private final String mId;	
	private final String mRemotePath;	
	private final String mLocalPath;
	
	public RemoteContentResult( String id, String remotePath, String localPath ) {
		mId = id;		
		mRemotePath = remotePath;		
		mLocalPath = localPath;
	}
	
	public String getId() {
		return mId;
	}	
	
	public String getRemotePath() {
		return mRemotePath;
	}	

	public String getLocalPath() {
		return mLocalPath;
	}

}
