/*
 * Status values for field mode: Start, three Run steps, End.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Enum;

public enum ModeFieldStatus {
	Start,
	Run1,
	Run2,
	Run3,
	End,
}
