/*
 * Upload reply; getData() is null if the reply had no data object, so check it before getFileId().
 */
package com.galletec.club.module_base.http.bean.resouse;

/**
 * Reply of the file upload: {"data":{"fileId":".."}}.
 */
public class UpFileEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fileId;

        public String getFileId() {
            return fileId;
        }
    }
}
