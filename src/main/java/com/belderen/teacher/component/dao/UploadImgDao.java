/*
 * LitePal model holding a file path, an integer state, a file key, a tutor exercise ID and a
 * reference to an UploadDao record, exposed through plain getters and setters.
 */
package com.belderen.teacher.component.dao;

import org.litepal.crud.DataSupport;

public class UploadImgDao extends DataSupport {

	private long id;
	private int state;
	private String path;
	private String fileKey;
	private String tutorExerciseId;
	/**
	 * Because this field holds another DataSupport model, LitePal stores it as an association to
	 * that record.
	 */
	private UploadDao upload;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getFileKey() {
		return fileKey;
	}

	public void setFileKey(String fileKey) {
		this.fileKey = fileKey;
	}

	public String getTutorExerciseId() {
		return tutorExerciseId;
	}

	public void setTutorExerciseId(String tutorExerciseId) {
		this.tutorExerciseId = tutorExerciseId;
	}

	public UploadDao getUpload() {
		return upload;
	}

	public void setUpload(UploadDao upload) {
		this.upload = upload;
	}
}
