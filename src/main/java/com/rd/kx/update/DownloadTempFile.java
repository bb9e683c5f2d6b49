/*
 * Holds the state of a download in a serializable record: the file, its name, its byte size, an
 * integer status and a notification flag. UpdateService fills it through the setters and writes it
 * with ObjectOutputStream. Because serialVersionUID is fixed at 1, changes to the fields affect
 * whether saved records can be read back.
 */
package com.rd.kx.update;

import java.io.File;
import java.io.Serializable;

public class DownloadTempFile implements Serializable{
    private static final long serialVersionUID = 1L;
    private File file;
    private String fileName;
    private int m_iFileSize;
    private int m_iUpdateStatus;
    private boolean m_bIsNotified;
    public int m_iShowable;
    private String url;

    public boolean isNotified() {
        return m_bIsNotified;
    }

    public void setNotified(boolean m_bIsNotified) {
        this.m_bIsNotified = m_bIsNotified;
    }

    /**
     * UpdateService sets this to 2 after a finished download and to 0 after a failed one.
     */
    public int getUpdateStatus() {
        return m_iUpdateStatus;
    }

    public void setUpdateStatus(int m_iUpdateStatus) {
        this.m_iUpdateStatus = m_iUpdateStatus;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setFileSize(int m_iFileSize) {
        this.m_iFileSize = m_iFileSize;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

}
