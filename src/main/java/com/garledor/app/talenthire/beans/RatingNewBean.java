package com.garledor.app.talenthire.beans;


/**
 * A rating of an applicant in the new applicant list; the same keys as RatingBean.
 */
public class RatingNewBean extends RatingBean {
}
