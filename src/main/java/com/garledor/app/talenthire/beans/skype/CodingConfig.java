/*
 * Holds the code-editor settings of an interview: whether code may run, which languages are
 * offered, and which one is the default. Gson fills the fields through the no-arg constructor, so
 * the initial empty list is in place before any JSON is read.
 */
package com.garledor.app.talenthire.beans.skype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CodingConfig implements Serializable {

    @SerializedName("codeExecution")
    @Expose
    private Boolean codeExecution;

    @SerializedName("codingLanguages")
    @Expose
    private List<String> codingLanguages = new ArrayList<>();

    @SerializedName("defaultCodingLanguage")
    @Expose
    private String defaultCodingLanguage;

    public Boolean getCodeExecution() {
        return codeExecution;
    }

    public void setCodeExecution(Boolean codeExecution) {
        this.codeExecution = codeExecution;
    }

    public List<String> getCodingLanguages() {
        return codingLanguages;
    }

    public void setCodingLanguages(List<String> codingLanguages) {
        this.codingLanguages = codingLanguages;
    }

    public String getDefaultCodingLanguage() {
        return defaultCodingLanguage;
    }

    public void setDefaultCodingLanguage(String defaultCodingLanguage) {
        this.defaultCodingLanguage = defaultCodingLanguage;
    }
}
