package com.quadanix.feedback.bean;

/**
 * 学校Bean
 */
public class FBSchool {
}
