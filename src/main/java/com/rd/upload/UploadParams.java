/*
 * Holds the caller's upload values and the current step of the request chain. prepareFile checks
 * the file and adds its MD5, size and extension before any request is made.
 */
package com.rd.upload;

import java.io.File;
import java.util.HashMap;

public class UploadParams{

	private HashMap<String, String> values;
	private int step = -1;
	

	public UploadParams(HashMap<String, String> values){
		this.values = values;
	}

	public int getStep(){
		return this.step;
	}

	public void setStep(int step){
		this.step = step;
	}

	public String getParam(String key){
		if(this.values.containsKey(key)){
			return this.values.get(key);
		}else{
			return null;
		}
	}

	public Boolean prepareFile(){
		String fileName = this.values.get("file_name");

		if(fileName != null){// 文件不可空

      UploadUtil.logIfDebug("upload file_name",fileName);
			File file = new File(fileName);
			if(!file.exists()){// 文件不存在
				return false;
			}

			this.values.put("file_md5", UploadUtil.fileMd5(fileName));
			long fileSize = file.length();
			this.values.put("file_size", String.valueOf(fileSize));

			// Keeps the text after the last dot, so "/sdcard/a.mp4" gives "mp4"; with no dot,
			// lastIndexOf is -1 and the whole path is kept.
			fileName = fileName.substring(fileName.lastIndexOf(".") + 1);
			this.values.put("ext", fileName);

		}else{
			return false;
		}

		return true;
	}
}
