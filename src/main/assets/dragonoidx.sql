CREATE TABLE Mst_ItemType (
    ItemTypeId     INTEGER PRIMARY KEY,
    SubId          INTEGER NOT NULL,
    Name           TEXT    NOT NULL
);

CREATE TABLE Mst_ItemCategory (
    ItemCategoryId INTEGER PRIMARY KEY,
    ItemTypeId     INTEGER NOT NULL,
    Name           TEXT    NOT NULL
);

CREATE TABLE Mst_Item (
    ItemId         INTEGER PRIMARY KEY,
    ItemTypeId     INTEGER NOT NULL,
    ItemCategoryId INTEGER NOT NULL,
    Name           TEXT    NOT NULL,
    Kana           TEXT    NOT NULL,
    Buy            INTEGER NOT NULL,
    Sell           INTEGER NOT NULL,
    Remarks        TEXT
);

CREATE TABLE Mst_Equipment (
    ItemId          INTEGER PRIMARY KEY,
    Level           INTEGER NOT NULL,
    Job             TEXT    NOT NULL,
    Attack          INTEGER NOT NULL,
    Defense         INTEGER NOT NULL,
    MaxHP           INTEGER NOT NULL,
    MaxMP           INTEGER NOT NULL,
    Fashionable     INTEGER NOT NULL,
    Speed           INTEGER NOT NULL,
    Dexterity       INTEGER NOT NULL,
    MagicAttack     INTEGER NOT NULL,
    MagicHealing    INTEGER NOT NULL,
    Weight          INTEGER NOT NULL,
    MagicAbsorption INTEGER NOT NULL,
    Shield          INTEGER NOT NULL,
    Concentration   INTEGER NOT NULL,
    Satisfaction    INTEGER NOT NULL,
    Success         INTEGER NOT NULL,
    Effect          TEXT
);

CREATE TABLE Mst_Job (
    JobId          INTEGER PRIMARY KEY,
    Name           TEXT    NOT NULL,
    JobMark        TEXT    NOT NULL
);

CREATE TABLE Mst_Monster (
    MonsterId          INTEGER PRIMARY KEY,
    MonsterTypeId      INTEGER NOT NULL,
    Name               TEXT    NOT NULL,
    Kana               TEXT    NOT NULL,
    EXP                INTEGER NOT NULL,
    GOLD               INTEGER NOT NULL,
    DropItemId1        INTEGER NOT NULL,
    DropItemId2        INTEGER NOT NULL,
    No                 INTEGER NOT NULL,
    Attack             INTEGER NOT NULL,
    Defense            INTEGER NOT NULL,
    Weakness           TEXT,
    Feature            TEXT,
    Boss               INTEGER NOT NULL,
    Attendant          INTEGER NOT NULL,
    ReincarnationBase  INTEGER NOT NULL,
    ReincarnationAfter INTEGER NOT NULL,
    "Check"            INTEGER NOT NULL
);

CREATE TABLE Mst_MonsterType (
    MonsterTypeId  INTEGER PRIMARY KEY,
    Name           TEXT    NOT NULL
);

CREATE TABLE Mst_Field (
    FieldId        INTEGER PRIMARY KEY,
    ContinentId    INTEGER NOT NULL,
    FieldType      INTEGER NOT NULL,
    Seq            INTEGER NOT NULL,
    Name           TEXT    NOT NULL
);

CREATE TABLE Mst_Continent (
    ContinentId    INTEGER PRIMARY KEY,
    Name           TEXT    NOT NULL
);

CREATE TABLE Mst_Artisan (
    ArtisanId      INTEGER PRIMARY KEY,
    Name           TEXT    NOT NULL
);

CREATE TABLE Mst_Effect (
    EffectId       INTEGER PRIMARY KEY,
    Name           TEXT    NOT NULL,
    Target         TEXT    NOT NULL
);

CREATE TABLE Mst_Recipe (
    RecipeId        INTEGER PRIMARY KEY,
    ArtisanId       INTEGER NOT NULL,
    RecipeItemId    INTEGER NOT NULL,
    CreateItemId    INTEGER NOT NULL,
    CreateEffectId  INTEGER NOT NULL,
    ArtisanLevel    INTEGER NOT NULL,
    Material1_Id    INTEGER NOT NULL,
    Material1_Count INTEGER NOT NULL,
    Material2_Id    INTEGER NOT NULL,
    Material2_Count INTEGER NOT NULL,
    Material3_Id    INTEGER NOT NULL,
    Material3_Count INTEGER NOT NULL,
    Material4_Id    INTEGER NOT NULL,
    Material4_Count INTEGER NOT NULL,
    "Check"         INTEGER NOT NULL
);

CREATE TABLE Data_FieldCollecting (
    FieldId        INTEGER NOT NULL,
    ItemId         INTEGER NOT NULL
);

CREATE TABLE Data_FieldMonster (
    FieldId        INTEGER NOT NULL,
    MonsterId      INTEGER NOT NULL
);

CREATE TABLE Data_Shop (
    ShopId         INTEGER NOT NULL,
    ItemId         INTEGER NOT NULL
);

CREATE TABLE Data_FieldFacility (
    FieldId        INTEGER NOT NULL,
    ShopId         INTEGER NOT NULL
);

CREATE TABLE Data_Bookshelf (
    ItemId         INTEGER NOT NULL,
    FieldId        INTEGER NOT NULL,
    Filler         TEXT
);

CREATE TABLE Data_MedalItem (
    ItemId         INTEGER NOT NULL,
    MedalCount     INTEGER NOT NULL
);

INSERT INTO Mst_ItemType VALUES (1, 2, '武器');
INSERT INTO Mst_ItemType VALUES (2, 2, '盾');
INSERT INTO Mst_ItemType VALUES (3, 2, '防具');
INSERT INTO Mst_ItemType VALUES (4, 2, '職人道具');
INSERT INTO Mst_ItemType VALUES (5, 2, 'アクセサリー');
INSERT INTO Mst_ItemType VALUES (6, 0, '消費アイテム');
INSERT INTO Mst_ItemType VALUES (7, 1, '素材');
INSERT INTO Mst_ItemType VALUES (8, 3, 'レシピ帳');

INSERT INTO Mst_ItemCategory VALUES (101, 1, '片手剣');
INSERT INTO Mst_ItemCategory VALUES (102, 1, '両手剣');
INSERT INTO Mst_ItemCategory VALUES (108, 1, 'スティック');
INSERT INTO Mst_ItemCategory VALUES (201, 2, '小盾');
INSERT INTO Mst_ItemCategory VALUES (301, 3, '頭防具');
INSERT INTO Mst_ItemCategory VALUES (401, 4, '鍛冶ハンマー');
INSERT INTO Mst_ItemCategory VALUES (404, 4, '裁縫針');
INSERT INTO Mst_ItemCategory VALUES (501, 5, '顔アクセ');
INSERT INTO Mst_ItemCategory VALUES (601, 6, '回復アイテム');
INSERT INTO Mst_ItemCategory VALUES (602, 6, '特殊アイテム');
INSERT INTO Mst_ItemCategory VALUES (701, 7, '鉱石');
INSERT INTO Mst_ItemCategory VALUES (702, 7, '植物');
INSERT INTO Mst_ItemCategory VALUES (703, 7, '魔物素材');
INSERT INTO Mst_ItemCategory VALUES (801, 8, 'レシピ帳');

INSERT INTO Mst_Item VALUES (1001, 6, 601, 'あおばのしずく', 'あおばのしずく', 10, 5, 'ＨＰを少しかいふく');
INSERT INTO Mst_Item VALUES (1002, 6, 601, 'いずみのかけら', 'いずみのかけら', 0, 30, 'バザーでのみ手に入る');
INSERT INTO Mst_Item VALUES (1003, 6, 601, 'うすべにだんご', 'うすべにだんご', -1, 20, '');
INSERT INTO Mst_Item VALUES (1004, 6, 601, 'えだまめパン', 'えだまめぱん', 50, -1, '売ることはできない');
INSERT INTO Mst_Item VALUES (1005, 6, 601, 'おひさまジャム', 'おひさまじゃむ', 40, 20, '');
INSERT INTO Mst_Item VALUES (1006, 6, 601, 'かざぐるまキャンディ', 'かざぐるまきゃんでぃ', 15, 7, '');
INSERT INTO Mst_Item VALUES (1007, 6, 601, 'きのこスープ', 'きのこすーぷ', 25, 12, 'からだがあたたまる');
INSERT INTO Mst_Item VALUES (1008, 6, 601, 'くるみのクッキー', 'くるみのくっきー', 30, 15, '');
INSERT INTO Mst_Item VALUES (1009, 6, 601, 'けやきのしる', 'けやきのしる', 0, 0, '');
INSERT INTO Mst_Item VALUES (1010, 6, 601, 'こはくのみつ', 'こはくのみつ', 60, 30, '');
INSERT INTO Mst_Item VALUES (1011, 6, 601, 'さくらもち', 'さくらもち', 20, 10, '');
INSERT INTO Mst_Item VALUES (1012, 6, 601, 'しおむすび', 'しおむすび', 8, 4, '');
INSERT INTO Mst_Item VALUES (1013, 6, 601, 'すずかぜティー', 'すずかぜてぃー', 35, 17, '');
INSERT INTO Mst_Item VALUES (1014, 6, 601, 'せせらぎのみず', 'せせらぎのみず', 5, 2, '');
INSERT INTO Mst_Item VALUES (1015, 6, 601, 'たまごサンド', 'たまごさんど', 45, 22, '');
INSERT INTO Mst_Item VALUES (1016, 6, 601, 'ちいさなプリン', 'ちいさなぷりん', 55, 27, '');
INSERT INTO Mst_Item VALUES (1017, 6, 601, 'つゆくさのしずく', 'つゆくさのしずく', 70, 35, '');
INSERT INTO Mst_Item VALUES (1018, 6, 601, 'ていねいなおかゆ', 'ていねいなおかゆ', 12, 6, '');
INSERT INTO Mst_Item VALUES (1101, 6, 602, 'ほたるのびん', 'ほたるのびん', 100, 50, '');
INSERT INTO Mst_Item VALUES (1102, 6, 602, 'まどろみのかね', 'まどろみのかね', 300, 150, '');
INSERT INTO Mst_Item VALUES (1103, 6, 602, 'みちしるべのいし', 'みちしるべのいし', 80, 40, '');
INSERT INTO Mst_Item VALUES (1104, 6, 602, 'むしよけのこう', 'むしよけのこう', 40, 20, '');
INSERT INTO Mst_Item VALUES (1105, 6, 602, 'めじるしのはた', 'めじるしのはた', 0, 60, '');
INSERT INTO Mst_Item VALUES (1106, 6, 602, 'ものさしのかぎ', 'ものさしのかぎ', -1, 100, '');
INSERT INTO Mst_Item VALUES (1107, 6, 602, 'やまびこのふえ', 'やまびこのふえ', 500, 250, '');
INSERT INTO Mst_Item VALUES (1108, 6, 602, 'ゆうやけのかがみ', 'ゆうやけのかがみ', 250, 125, '');
INSERT INTO Mst_Item VALUES (1109, 6, 602, 'よぞらのちず', 'よぞらのちず', 150, 75, '');
INSERT INTO Mst_Item VALUES (1110, 6, 602, 'らんたんのあぶら', 'らんたんのあぶら', 20, 10, '');
INSERT INTO Mst_Item VALUES (2001, 7, 701, '黒鉄鉱石', 'くろがねこうせき', 20, 10, '鍛冶でよく使う鉱石');
INSERT INTO Mst_Item VALUES (2002, 7, 701, '赤銅鉱石', 'あかがねこうせき', 30, 15, '');
INSERT INTO Mst_Item VALUES (2003, 7, 701, '白銀の粒', 'しろがねのつぶ', 0, 80, '');
INSERT INTO Mst_Item VALUES (2004, 7, 701, '黄金の粒', 'こがねのつぶ', 0, 200, '');
INSERT INTO Mst_Item VALUES (2005, 7, 701, '青水晶', 'あおすいしょう', 120, 60, '');
INSERT INTO Mst_Item VALUES (2006, 7, 701, '緑瑪瑙', 'みどりめのう', 150, 75, '');
INSERT INTO Mst_Item VALUES (2007, 7, 701, '月影石', 'つきかげいし', 0, 120, '');
INSERT INTO Mst_Item VALUES (2008, 7, 701, '火の粉石', 'ひのこいし', 90, 45, '');
INSERT INTO Mst_Item VALUES (2009, 7, 701, '氷雪石', 'ひょうせつせき', 90, 45, '');
INSERT INTO Mst_Item VALUES (2010, 7, 701, '雷鳴石', 'らいめいせき', 90, 45, '');
INSERT INTO Mst_Item VALUES (2101, 7, 702, '綿毛草', 'わたげそう', 10, 5, '');
INSERT INTO Mst_Item VALUES (2102, 7, 702, '夜露の葉', 'よつゆのは', 15, 7, '');
INSERT INTO Mst_Item VALUES (2103, 7, 702, '樫の枝', 'かしのえだ', 25, 12, '');
INSERT INTO Mst_Item VALUES (2104, 7, 702, '麻の繊維', 'あさのせんい', 18, 9, '');
INSERT INTO Mst_Item VALUES (2105, 7, 702, '紅花', 'べにばな', 0, 40, '');
INSERT INTO Mst_Item VALUES (2106, 7, 702, '苔玉', 'こけだま', 0, 25, '');
INSERT INTO Mst_Item VALUES (2201, 7, 703, '獣の骨', 'けもののほね', 0, 12, '');
INSERT INTO Mst_Item VALUES (2202, 7, 703, '固い甲羅', 'かたいこうら', 0, 30, '');
INSERT INTO Mst_Item VALUES (2203, 7, 703, '竜のうろこ', 'りゅうのうろこ', 0, 150, '');
INSERT INTO Mst_Item VALUES (2204, 7, 703, '幽霊の布', 'ゆうれいのぬの', 0, 40, '');
INSERT INTO Mst_Item VALUES (2205, 7, 703, 'ぷるぷる液', 'ぷるぷるえき', 0, 8, '');
INSERT INTO Mst_Item VALUES (2206, 7, 703, '羽毛', 'うもう', 0, 6, '');
INSERT INTO Mst_Item VALUES (3001, 8, 801, '鉄剣の書', 'てっけんのしょ', -1, 50, 'レシピを覚えられる');
INSERT INTO Mst_Item VALUES (3002, 8, 801, '鋼剣の書', 'こうけんのしょ', -1, 80, '');
INSERT INTO Mst_Item VALUES (3003, 8, 801, '銀剣の書', 'ぎんけんのしょ', -1, 100, '');
INSERT INTO Mst_Item VALUES (3004, 8, 801, '大剣と杖の書', 'たいけんとつえのしょ', 800, 400, '');
INSERT INTO Mst_Item VALUES (3005, 8, 801, '盾の書', 'たてのしょ', -1, 30, '');
INSERT INTO Mst_Item VALUES (3006, 8, 801, '衣と飾りの書', 'ころもとかざりのしょ', 600, 300, '');
INSERT INTO Mst_Item VALUES (3007, 8, 801, '職人道具の書', 'しょくにんどうぐのしょ', -1, 60, '');
INSERT INTO Mst_Item VALUES (3008, 8, 801, '錬金の書・上', 'れんきんのしょじょう', -1, 90, '');
INSERT INTO Mst_Item VALUES (3009, 8, 801, '錬金の書・下', 'れんきんのしょげ', 1200, 600, '');
INSERT INTO Mst_Item VALUES (3010, 8, 801, '宝石細工の書', 'ほうせきざいくのしょ', -1, 70, '');
INSERT INTO Mst_Item VALUES (3011, 8, 801, '白紙の書', 'はくしのしょ', -1, 0, '');
INSERT INTO Mst_Item VALUES (4001, 1, 101, '木漏れ日の剣', 'こもれびのけん', 100, 50, '');
INSERT INTO Mst_Item VALUES (4002, 1, 101, '朝霧の剣', 'あさぎりのけん', 0, 100, '');
INSERT INTO Mst_Item VALUES (4003, 1, 101, '夕凪の剣', 'ゆうなぎのけん', 300, 150, '');
INSERT INTO Mst_Item VALUES (4004, 1, 101, '春雷の剣', 'しゅんらいのけん', 0, 200, '');
INSERT INTO Mst_Item VALUES (4005, 1, 101, '秋風の剣', 'あきかぜのけん', 500, 250, '');
INSERT INTO Mst_Item VALUES (4006, 1, 101, '冬月の剣', 'ふゆづきのけん', 0, 300, '');
INSERT INTO Mst_Item VALUES (4007, 1, 101, '若葉の剣', 'わかばのけん', 700, 350, '');
INSERT INTO Mst_Item VALUES (4008, 1, 101, '野分の剣', 'のわきのけん', 0, 400, '');
INSERT INTO Mst_Item VALUES (4009, 1, 101, '星屑の剣', 'ほしくずのけん', 900, 450, '');
INSERT INTO Mst_Item VALUES (4010, 1, 101, '陽炎の剣', 'かげろうのけん', 0, 500, '');
INSERT INTO Mst_Item VALUES (4011, 1, 101, '鈴鳴りの剣', 'すずなりのけん', 1100, 550, '');
INSERT INTO Mst_Item VALUES (4012, 1, 101, '霜柱の剣', 'しもばしらのけん', 0, 600, '');
INSERT INTO Mst_Item VALUES (4013, 1, 101, '稲妻の剣', 'いなずまのけん', 1300, 650, '');
INSERT INTO Mst_Item VALUES (4014, 1, 101, '蛍火の剣', 'ほたるびのけん', 0, 700, '');
INSERT INTO Mst_Item VALUES (4015, 1, 101, '雪解けの剣', 'ゆきどけのけん', 1500, 750, '');
INSERT INTO Mst_Item VALUES (4016, 1, 101, '潮騒の剣', 'しおさいのけん', 0, 800, '');
INSERT INTO Mst_Item VALUES (4017, 1, 101, '月虹の剣', 'げっこうのけん', 1700, 850, '');
INSERT INTO Mst_Item VALUES (4018, 1, 101, '夜明けの剣', 'よあけのけん', 0, 900, '');
INSERT INTO Mst_Item VALUES (4101, 1, 102, '岩砕きの大剣', 'いわくだきのたいけん', -1, 300, '');
INSERT INTO Mst_Item VALUES (4102, 1, 102, '山嵐の大剣', 'やまあらしのたいけん', -1, 600, '');
INSERT INTO Mst_Item VALUES (4103, 1, 102, '大波の大剣', 'おおなみのたいけん', -1, 900, '');
INSERT INTO Mst_Item VALUES (4201, 1, 108, '小枝のステッキ', 'こえだのすてっき', 200, 100, '');
INSERT INTO Mst_Item VALUES (4202, 1, 108, '灯火のステッキ', 'ともしびのすてっき', 400, 200, '');
INSERT INTO Mst_Item VALUES (4301, 2, 201, '木の葉の盾', 'このはのたて', 150, 75, '');
INSERT INTO Mst_Item VALUES (4302, 2, 201, '亀甲の盾', 'きっこうのたて', 300, 150, '');
INSERT INTO Mst_Item VALUES (4401, 3, 301, '麦わらの帽子', 'むぎわらのぼうし', 80, 40, '');
INSERT INTO Mst_Item VALUES (4402, 3, 301, '羽根飾りの帽子', 'はねかざりのぼうし', 160, 80, '');
INSERT INTO Mst_Item VALUES (4501, 4, 401, '見習いのハンマー', 'みならいのはんまー', 500, 250, '');
INSERT INTO Mst_Item VALUES (4502, 4, 401, '親方のハンマー', 'おやかたのはんまー', 1000, 500, '');
INSERT INTO Mst_Item VALUES (4601, 4, 404, '見習いの針', 'みならいのはり', 400, 200, '');
INSERT INTO Mst_Item VALUES (4602, 4, 404, '名人の針', 'めいじんのはり', 800, 400, '');
INSERT INTO Mst_Item VALUES (4701, 5, 501, '丸眼鏡', 'まるめがね', 0, 120, '');

INSERT INTO Data_MedalItem VALUES (3003, 8);

INSERT INTO Mst_Equipment VALUES (4001, 1, '戦パ', 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 'こうげき時まれに会心');
INSERT INTO Mst_Equipment VALUES (4002, 4, '戦武盗パマ', 8, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4003, 7, '戦武盗パマ', 11, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4004, 10, '戦パ', 14, 0, 0, 0, 0, 0, 3, 0, 0, 0, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4005, 13, '戦武盗パマ', 17, 0, 0, 0, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 'こうげき時まれに会心');
INSERT INTO Mst_Equipment VALUES (4006, 16, '戦武盗パマ', 20, 0, 0, 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4007, 19, '戦パ', 23, 0, 0, 0, 0, 0, 6, 0, 0, 0, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4008, 22, '戦武盗パマ', 26, 0, 0, 0, 0, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4009, 25, '戦武盗パマ', 29, 0, 0, 0, 0, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, 'こうげき時まれに会心');
INSERT INTO Mst_Equipment VALUES (4010, 28, '戦パ', 32, 0, 0, 0, 0, 0, 9, 0, 0, 0, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4011, 31, '戦武盗パマ', 35, 0, 0, 0, 0, 0, 10, 0, 0, 0, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4012, 34, '戦武盗パマ', 38, 0, 0, 0, 0, 0, 11, 0, 0, 0, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4013, 37, '戦パ', 41, 0, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 0, 0, 'こうげき時まれに会心');
INSERT INTO Mst_Equipment VALUES (4014, 40, '戦武盗パマ', 44, 0, 0, 0, 0, 0, 13, 0, 0, 0, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4015, 43, '戦武盗パマ', 47, 0, 0, 0, 0, 0, 14, 0, 0, 0, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4016, 46, '戦パ', 50, 0, 0, 0, 0, 0, 15, 0, 0, 0, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4017, 49, '戦武盗パマ', 53, 0, 0, 0, 0, 0, 16, 0, 0, 0, 0, 0, 0, 0, 0, 'こうげき時まれに会心');
INSERT INTO Mst_Equipment VALUES (4018, 52, '戦武盗パマ', 56, 0, 0, 0, 0, 0, 17, 0, 0, 0, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4101, 20, '戦パ', 40, 0, 0, 0, 0, 0, 0, 0, 0, 5, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4102, 30, '戦パ', 50, 0, 0, 0, 0, 0, 0, 0, 0, 6, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4103, 40, '戦パ', 60, 0, 0, 0, 0, 0, 0, 0, 0, 7, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4201, 10, '僧魔旅マ', 3, 0, 0, 5, 0, 0, 0, 8, 0, 0, 25, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4202, 30, '僧魔旅マ', 6, 0, 0, 10, 0, 0, 0, 16, 0, 0, 35, 0, 0, 0, 0, 'ＭＰ消費をおさえる');
INSERT INTO Mst_Equipment VALUES (4301, 5, '戦僧旅パ', 0, 6, 0, 0, 0, 0, 0, 0, 0, 2, 0, 30, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4302, 20, '戦僧旅パ', 0, 14, 0, 0, 0, 0, 0, 0, 0, 4, 0, 45, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4401, 1, '戦僧魔武盗旅パマレス', 0, 2, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4402, 16, '戦僧魔武盗旅パマレス', 0, 5, 0, 0, 15, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4501, 1, '', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 50, 5, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4502, 1, '', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 80, 20, 0, NULL);
INSERT INTO Mst_Equipment VALUES (4601, 1, '', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 40, 0, 10, NULL);
INSERT INTO Mst_Equipment VALUES (4602, 1, '', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 70, 0, 30, NULL);
INSERT INTO Mst_Equipment VALUES (4701, 8, '僧魔旅レ', 0, 0, 0, 0, 8, 0, 4, 0, 3, 0, 0, 0, 0, 0, 0, 'ものを見やぶりやすくなる');

INSERT INTO Mst_Job VALUES (1, '戦士', '戦');
INSERT INTO Mst_Job VALUES (2, '僧侶', '僧');
INSERT INTO Mst_Job VALUES (3, '魔使', '魔');
INSERT INTO Mst_Job VALUES (4, '武闘', '武');
INSERT INTO Mst_Job VALUES (5, '盗賊', '盗');
INSERT INTO Mst_Job VALUES (6, '旅芸', '旅');
INSERT INTO Mst_Job VALUES (7, 'パラ', 'パ');
INSERT INTO Mst_Job VALUES (8, '魔戦', 'マ');
INSERT INTO Mst_Job VALUES (9, 'レン', 'レ');
INSERT INTO Mst_Job VALUES (10, 'スパ', 'ス');

INSERT INTO Mst_MonsterType VALUES (1, 'すべて');
INSERT INTO Mst_MonsterType VALUES (2, 'ぷるぷる系');
INSERT INTO Mst_MonsterType VALUES (3, 'けもの系');
INSERT INTO Mst_MonsterType VALUES (4, 'ゆうれい系');
INSERT INTO Mst_MonsterType VALUES (5, 'りゅう系');

INSERT INTO Mst_Monster VALUES (1, 2, 'あわぶくん', 'あわぶくん', 10, 5, 2001, 2205, 1, 11, 8, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (2, 3, 'いたずらねずみ', 'いたずらねずみ', 30, 12, 2001, 2201, 2, 13, 10, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (3, 4, 'おばけランプ', 'おばけらんぷ', 45, 17, 2001, 2204, 3, 14, 11, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (4, 3, 'かぜきりどり', 'かぜきりどり', 60, 22, 2001, 2206, 4, 16, 13, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (5, 2, 'きのこぼうず', 'きのこぼうず', 90, 32, 2001, 3002, 5, 19, 15, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (6, 3, 'くさむらウルフ', 'くさむらうるふ', 120, 42, 2001, 3008, 6, 22, 18, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (7, 4, 'ささやきゴースト', 'ささやきごーすと', 160, 55, 2001, 2204, 7, 26, 21, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (8, 2, 'しずくもち', 'しずくもち', 190, 65, 2001, 1001, 8, 29, 23, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (9, 5, 'たまごドラゴン', 'たまごどらごん', 240, 82, 2203, 2002, 9, 34, 28, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (10, 4, 'だんまりかかし', 'だんまりかかし', 280, 95, 2104, 2204, 10, 38, 31, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (11, 3, 'つのうさぎ', 'つのうさぎ', 330, 112, 2201, 1002, 11, 43, 35, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (12, 3, 'なまけグマ', 'なまけぐま', 370, 125, 2201, 2202, 12, 47, 38, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (13, 3, 'ねむりがめ', 'ねむりがめ', 420, 142, 2202, 1101, 13, 52, 43, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (14, 5, 'はぐれワイバーン', 'はぐれわいばーん', 470, 158, 2203, 2003, 14, 57, 47, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (15, 4, 'ばけちょうちん', 'ばけちょうちん', 510, 172, 2204, 1003, 15, 61, 50, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (16, 2, 'ひかりごけ', 'ひかりごけ', 560, 188, 2106, 2205, 16, 66, 54, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (17, 5, 'まどろみドラゴン', 'まどろみどらごん', 620, 208, 2203, 2004, 17, 72, 59, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (18, 2, 'みずたまくん', 'みずたまくん', 700, 235, 2205, 1102, 18, 80, 66, '', '', 0, 0, 1, 0, 1);
INSERT INTO Mst_Monster VALUES (19, 5, 'らいめいりゅう', 'らいめいりゅう', 800, 268, 2203, 2010, 19, 90, 74, '', '', 0, 0, 1, 0, 0);
INSERT INTO Mst_Monster VALUES (20, 3, 'さすらいのたびがらす', 'さすらいのたびがらす', 150, 52, 2206, 1004, 20, 25, 20, '', '', 0, 2, 1, 0, 1);

INSERT INTO Mst_Continent VALUES (1, 'ひがしの大陸');
INSERT INTO Mst_Continent VALUES (2, 'にしの大陸');
INSERT INTO Mst_Continent VALUES (3, 'みなみの島');

INSERT INTO Mst_Field VALUES (1, 1, 1, 1, 'みどりの平原');
INSERT INTO Mst_Field VALUES (2, 1, 1, 3, 'そよかぜの丘');
INSERT INTO Mst_Field VALUES (3, 1, 1, 2, 'ささやきの森');
INSERT INTO Mst_Field VALUES (4, 1, 1, 4, 'こもれびの小道');
INSERT INTO Mst_Field VALUES (5, 1, 1, 5, 'ほしふる湖畔');
INSERT INTO Mst_Field VALUES (6, 1, 1, 6, 'くろいわ鉱山');
INSERT INTO Mst_Field VALUES (7, 1, 1, 7, 'しずくの洞くつ');
INSERT INTO Mst_Field VALUES (8, 1, 1, 8, 'あかつきの峠');
INSERT INTO Mst_Field VALUES (9, 1, 1, 9, 'ゆうぐれ湿原');
INSERT INTO Mst_Field VALUES (10, 1, 1, 10, 'つきよの砂浜');
INSERT INTO Mst_Field VALUES (11, 1, 1, 11, 'かれは谷');
INSERT INTO Mst_Field VALUES (12, 1, 1, 12, 'きりの渓谷');
INSERT INTO Mst_Field VALUES (13, 1, 1, 13, 'いなほ畑');
INSERT INTO Mst_Field VALUES (14, 1, 1, 14, '水車小屋あと');
INSERT INTO Mst_Field VALUES (15, 1, 1, 15, 'からかぜ荒野');
INSERT INTO Mst_Field VALUES (16, 1, 1, 16, 'うみねこ岬');
INSERT INTO Mst_Field VALUES (17, 1, 1, 17, 'やまびこ山道');
INSERT INTO Mst_Field VALUES (18, 1, 1, 18, 'ねむりの遺跡');
INSERT INTO Mst_Field VALUES (19, 2, 1, 1, 'すなかぜ砂漠');
INSERT INTO Mst_Field VALUES (20, 2, 1, 2, 'オアシスの泉');
INSERT INTO Mst_Field VALUES (21, 2, 1, 3, 'あかね峡谷');
INSERT INTO Mst_Field VALUES (22, 2, 1, 4, 'しおかぜ海岸');
INSERT INTO Mst_Field VALUES (23, 2, 1, 5, 'いにしえの塔');
INSERT INTO Mst_Field VALUES (24, 3, 1, 1, 'やしの木の浜');
INSERT INTO Mst_Field VALUES (25, 3, 1, 2, 'ひみつの入り江');
INSERT INTO Mst_Field VALUES (90, 1, 2, 0, 'はじまりの町');
INSERT INTO Mst_Field VALUES (91, 2, 2, 0, 'みなと町');

INSERT INTO Data_FieldCollecting VALUES (1, 2001);
INSERT INTO Data_FieldCollecting VALUES (1, 2002);
INSERT INTO Data_FieldCollecting VALUES (1, 2003);
INSERT INTO Data_FieldCollecting VALUES (1, 2004);
INSERT INTO Data_FieldCollecting VALUES (1, 2005);
INSERT INTO Data_FieldCollecting VALUES (1, 2101);
INSERT INTO Data_FieldCollecting VALUES (1, 2102);
INSERT INTO Data_FieldCollecting VALUES (1, 2103);
INSERT INTO Data_FieldCollecting VALUES (1, 2104);
INSERT INTO Data_FieldCollecting VALUES (1, 2105);
INSERT INTO Data_FieldCollecting VALUES (2, 2001);
INSERT INTO Data_FieldCollecting VALUES (3, 2001);
INSERT INTO Data_FieldCollecting VALUES (4, 2001);
INSERT INTO Data_FieldCollecting VALUES (5, 2001);
INSERT INTO Data_FieldCollecting VALUES (6, 2001);
INSERT INTO Data_FieldCollecting VALUES (7, 2001);
INSERT INTO Data_FieldCollecting VALUES (8, 2001);
INSERT INTO Data_FieldCollecting VALUES (2, 2101);
INSERT INTO Data_FieldCollecting VALUES (3, 2106);
INSERT INTO Data_FieldCollecting VALUES (3, 2103);
INSERT INTO Data_FieldCollecting VALUES (6, 2006);
INSERT INTO Data_FieldCollecting VALUES (6, 2007);
INSERT INTO Data_FieldCollecting VALUES (7, 2008);
INSERT INTO Data_FieldCollecting VALUES (11, 2009);
INSERT INTO Data_FieldCollecting VALUES (12, 2010);
INSERT INTO Data_FieldCollecting VALUES (19, 2104);
INSERT INTO Data_FieldCollecting VALUES (20, 2105);
INSERT INTO Data_FieldCollecting VALUES (24, 2005);

INSERT INTO Data_FieldMonster VALUES (1, 1);
INSERT INTO Data_FieldMonster VALUES (1, 2);
INSERT INTO Data_FieldMonster VALUES (1, 3);
INSERT INTO Data_FieldMonster VALUES (1, 4);
INSERT INTO Data_FieldMonster VALUES (1, 5);
INSERT INTO Data_FieldMonster VALUES (1, 6);
INSERT INTO Data_FieldMonster VALUES (1, 7);
INSERT INTO Data_FieldMonster VALUES (1, 8);
INSERT INTO Data_FieldMonster VALUES (1, 9);
INSERT INTO Data_FieldMonster VALUES (1, 10);
INSERT INTO Data_FieldMonster VALUES (2, 1);
INSERT INTO Data_FieldMonster VALUES (2, 2);
INSERT INTO Data_FieldMonster VALUES (2, 11);
INSERT INTO Data_FieldMonster VALUES (3, 3);
INSERT INTO Data_FieldMonster VALUES (3, 7);
INSERT INTO Data_FieldMonster VALUES (3, 12);
INSERT INTO Data_FieldMonster VALUES (4, 4);
INSERT INTO Data_FieldMonster VALUES (4, 13);
INSERT INTO Data_FieldMonster VALUES (5, 5);
INSERT INTO Data_FieldMonster VALUES (5, 14);
INSERT INTO Data_FieldMonster VALUES (6, 6);
INSERT INTO Data_FieldMonster VALUES (6, 15);
INSERT INTO Data_FieldMonster VALUES (7, 7);
INSERT INTO Data_FieldMonster VALUES (7, 16);
INSERT INTO Data_FieldMonster VALUES (8, 8);
INSERT INTO Data_FieldMonster VALUES (8, 17);
INSERT INTO Data_FieldMonster VALUES (19, 18);
INSERT INTO Data_FieldMonster VALUES (19, 19);
INSERT INTO Data_FieldMonster VALUES (20, 11);
INSERT INTO Data_FieldMonster VALUES (20, 12);
INSERT INTO Data_FieldMonster VALUES (24, 16);
INSERT INTO Data_FieldMonster VALUES (25, 19);

INSERT INTO Data_Shop VALUES (1, 1001);
INSERT INTO Data_Shop VALUES (1, 1002);
INSERT INTO Data_Shop VALUES (1, 1003);
INSERT INTO Data_Shop VALUES (1, 1005);
INSERT INTO Data_Shop VALUES (1, 3004);
INSERT INTO Data_Shop VALUES (1, 3006);
INSERT INTO Data_Shop VALUES (2, 1001);
INSERT INTO Data_Shop VALUES (2, 1101);
INSERT INTO Data_Shop VALUES (2, 2001);
INSERT INTO Data_Shop VALUES (2, 3009);

INSERT INTO Data_FieldFacility VALUES (90, 1);
INSERT INTO Data_FieldFacility VALUES (91, 2);

INSERT INTO Data_Bookshelf VALUES (3001, 90, 'ほんだなの上の段');
INSERT INTO Data_Bookshelf VALUES (3007, 91, 'ほんだなの下の段');

INSERT INTO Mst_Artisan VALUES (1, '鍛冶職人');
INSERT INTO Mst_Artisan VALUES (2, '裁縫職人');
INSERT INTO Mst_Artisan VALUES (3, '道具職人');
INSERT INTO Mst_Artisan VALUES (6, '錬金術師');
INSERT INTO Mst_Artisan VALUES (7, '宝石職人');

INSERT INTO Mst_Effect VALUES (1, 'こうげき力＋３', 'ぶき');
INSERT INTO Mst_Effect VALUES (2, 'しゅび力＋２', 'たて');
INSERT INTO Mst_Effect VALUES (3, 'さいだいＨＰ＋５', 'ぼうぐ');
INSERT INTO Mst_Effect VALUES (4, 'さいだいＭＰ＋５', 'アクセサリー');
INSERT INTO Mst_Effect VALUES (5, 'すばやさ＋３', 'ぼうぐ');
INSERT INTO Mst_Effect VALUES (6, 'きようさ＋３', 'ぶき');
INSERT INTO Mst_Effect VALUES (7, 'こうげき魔力＋４', 'ぶき');
INSERT INTO Mst_Effect VALUES (8, 'かいふく魔力＋４', 'ぶき');
INSERT INTO Mst_Effect VALUES (9, 'おもさ－２', 'たて');
INSERT INTO Mst_Effect VALUES (10, 'おしゃれさ＋１０', 'アクセサリー');
INSERT INTO Mst_Effect VALUES (11, 'ほのお耐性＋５％', 'ぼうぐ');
INSERT INTO Mst_Effect VALUES (12, 'こおり耐性＋５％', 'ぼうぐ');
INSERT INTO Mst_Effect VALUES (13, 'いかずち耐性＋５％', 'ぼうぐ');

INSERT INTO Mst_Recipe VALUES (1, 1, 3001, 4001, 0, 1, 2001, 2, 2101, 2, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (2, 1, 3001, 4002, 0, 4, 2001, 2, 2002, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (3, 1, 3001, 4003, 0, 7, 2001, 2, 0, 0, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (4, 1, 3001, 4004, 0, 10, 2001, 2, 2002, 1, 2101, 2, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (5, 1, 3001, 4005, 0, 13, 2001, 3, 0, 0, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (6, 1, 3001, 4006, 0, 16, 2001, 3, 2002, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (7, 1, 3002, 4007, 0, 19, 2001, 3, 2101, 2, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (8, 1, 3002, 4008, 0, 22, 2001, 3, 2002, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (9, 1, 3002, 4009, 0, 25, 2001, 4, 0, 0, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (10, 1, 3002, 4010, 0, 28, 2001, 4, 2002, 1, 2101, 2, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (11, 1, 3002, 4011, 0, 31, 2001, 4, 0, 0, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (12, 1, 3002, 4012, 0, 34, 2001, 4, 2002, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (13, 1, 3003, 4013, 0, 37, 2001, 5, 2101, 2, 2003, 1, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (14, 1, 3003, 4014, 0, 40, 2001, 5, 2002, 1, 2003, 1, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (15, 1, 3003, 4015, 0, 43, 2001, 5, 2003, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (16, 1, 3003, 4016, 0, 46, 2001, 5, 2002, 1, 2101, 2, 2003, 1, 1);
INSERT INTO Mst_Recipe VALUES (17, 1, 3003, 4017, 0, 49, 2001, 6, 2003, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (18, 1, 3003, 4018, 0, 52, 2001, 6, 2002, 1, 2003, 1, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (19, 1, 3004, 4101, 0, 20, 2001, 5, 2002, 3, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (20, 1, 3004, 4102, 0, 30, 2001, 5, 2002, 3, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (21, 1, 3004, 4103, 0, 40, 2001, 5, 2002, 3, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (22, 1, 3004, 4201, 0, 10, 2103, 2, 2005, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (23, 1, 3004, 4202, 0, 30, 2103, 2, 2005, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (24, 1, 3005, 4301, 0, 5, 2103, 3, 2001, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (25, 1, 3005, 4302, 0, 20, 2103, 3, 2001, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (26, 2, 3006, 4401, 0, 10, 2104, 4, 2101, 2, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (27, 2, 3006, 4402, 0, 16, 2104, 4, 2101, 2, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (28, 3, 3007, 4501, 0, 10, 2001, 3, 2103, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (29, 3, 3007, 4502, 0, 15, 2001, 3, 2103, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (30, 3, 3007, 4601, 0, 10, 2104, 2, 2003, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (31, 3, 3007, 4602, 0, 15, 2104, 2, 2003, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (32, 2, 3006, 4701, 0, 8, 2005, 1, 2003, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (33, 6, 3008, 0, 1, 5, 2005, 1, 2201, 2, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (34, 6, 3008, 0, 2, 1, 2006, 1, 2202, 2, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (35, 6, 3008, 0, 3, 7, 2007, 1, 2203, 2, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (36, 6, 3008, 0, 4, 3, 2008, 1, 2204, 2, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (37, 6, 3008, 0, 5, 9, 2005, 1, 2205, 2, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (38, 6, 3009, 0, 6, 2, 2006, 1, 2206, 2, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (39, 6, 3009, 0, 7, 8, 2007, 1, 2201, 2, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (40, 6, 3009, 0, 8, 4, 2008, 1, 2202, 2, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (41, 6, 3009, 0, 9, 10, 2005, 1, 2203, 2, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (42, 6, 3009, 0, 10, 6, 2006, 1, 2204, 2, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (43, 7, 3010, 0, 11, 2, 2008, 3, 2003, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (44, 7, 3010, 0, 12, 4, 2009, 3, 2003, 1, 0, 0, 0, 0, 1);
INSERT INTO Mst_Recipe VALUES (45, 7, 3010, 0, 13, 6, 2010, 3, 2003, 1, 0, 0, 0, 0, 1);

