/*
 * Contract for a multipart request: text fields and files are added under parameter names and read
 * back as maps keyed by those names.
 */
package com.velnotro.env.upload;

import java.io.File;
import java.util.Map;

/**
 * 用来配置PartRequest请求的接口
 * 
 *
 */
public interface MultiPartRequest {
	
	 public void addStringUpload(String param, String content);
     
     public void addFileUpload(String param, File file);
     
     public Map<String,String> getStringUploads();
     
     public Map<String,File> getFileUploads();
}
