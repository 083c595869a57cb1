/*
 * Status values for monster mode: Start, four Run steps, End.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Enum;

public enum ModeMonsterStatus {
	Start,
	Run1,
	Run2,
	Run3,
	Run4,
	End,
}
