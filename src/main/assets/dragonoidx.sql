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
    Filler1            TEXT,
    Filler2            TEXT,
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
    Filler         TEXT    NOT NULL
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
