// Stand-in for the chat SDK's (Hyphenate, served by no registry) shared file of a group, a type the group change
// listener names; this in-process chat shares no group files.
package com.hyphenate.chat;

public class EMMucSharedFile {

    private final String fileId;
    private final String fileName;

    public EMMucSharedFile(String fileId, String fileName) {
        this.fileId = fileId;
        this.fileName = fileName;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }
}
