package com.RenveRex.BitBoulders;

// Stands in for Monkey X's runtime (brl.databuffer): the type alone, which c_MyApp only declares.
class c_DataBuffer{
}
