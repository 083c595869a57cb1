package jp.gr.java_conf.hakubyousai.dragonoidx;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
	public final static boolean DEBUG = true;
}
