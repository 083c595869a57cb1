/*
 * Title screen status values: Start, Run, one Push value per mode, End.
 */
package jp.gr.java_conf.hakubyousai.dragonoidx.Enum;

public enum TitleStatus {
	Start,
	Run,
	PushItem,
	PushEquipment,
	PushMonster,
	PushField,
	PushRecipe,
	End,
}
