/*
 * Main-flow status values: shared lifecycle states, the title screen, and five modes.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Enum;

public enum MainStatus {
	//共通
	Initial,
	Pause,
	Restart,
	Final,
	//タイトル画面
	Title,
	ModeItem,
	ModeEquipment,
	ModeMonster,
	ModeField,
	ModeRecipe,
}
