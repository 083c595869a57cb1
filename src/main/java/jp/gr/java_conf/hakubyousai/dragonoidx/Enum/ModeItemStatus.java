/*
 * Status values for item mode: Start, three Run steps, End.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Enum;

public enum ModeItemStatus {
	Start,
	Run1,
	Run2,
	Run3,
	End,
}
